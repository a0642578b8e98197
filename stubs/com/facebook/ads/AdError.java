// Stand-in for the Facebook Audience Network SDK.
package com.facebook.ads;

public class AdError {
    /**
     * Carries no error code or message, unlike the SDK's NO_FILL.
     */
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
