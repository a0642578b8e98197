// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

import java.util.Map;

/** Assets: advertiser, body, callToAction, headline, icon (a Drawable), price, starRating (a Double), store. */
public class UnifiedNativeAd {
    private final Map<String, Object> assets;
    /**
     * Holds the loader's listener so the stub view can report clicks, whereas the SDK tracks
     * clicks itself.
     */
    final AdListener adListener;

    /**
     * Public and backed by a map here, whereas the SDK's class is abstract and built only by its
     * loader.
     */
    public UnifiedNativeAd(Map<String, Object> assets, AdListener adListener) {
        this.assets = assets;
        this.adListener = adListener;
    }

    public String getAdvertiser() {
        return (String) assets.get("advertiser");
    }

    public String getBody() {
        return (String) assets.get("body");
    }

    public String getCallToAction() {
        return (String) assets.get("callToAction");
    }

    public String getHeadline() {
        return (String) assets.get("headline");
    }

    public Image getIcon() {
        Drawable icon = (Drawable) assets.get("icon");
        return icon == null ? null : new Image(icon);
    }

    public String getPrice() {
        return (String) assets.get("price");
    }

    public Double getStarRating() {
        return (Double) assets.get("starRating");
    }

    public String getStore() {
        return (String) assets.get("store");
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
