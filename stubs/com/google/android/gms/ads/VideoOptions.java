// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /** Sets whether videos start muted. */
        public Builder b(boolean startMuted) {
            return this;
        }

        public VideoOptions a() {
            return new VideoOptions();
        }
    }
}
