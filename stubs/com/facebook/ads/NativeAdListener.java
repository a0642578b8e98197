// Stand-in for the Facebook Audience Network SDK.
package com.facebook.ads;

public interface NativeAdListener {
    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
