// Stand-in for the Facebook Audience Network SDK.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.List;
import java.util.Map;

/** A load reaches no server: on the main thread it serves {@link #served}, or fails as with no fill. */
public class NativeAd implements Ad {
    /** The assets that a load serves, keyed by getter name without "get". Only tests fill it. */
    public static Map<String, String> served;

    private Map<String, String> assets;

    /**
     * Both arguments are ignored, whereas the SDK uses the placement ID to request ads.
     */
    public NativeAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(final LoadAdConfig config) {
        final Map<String, String> assets = served;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (assets == null) {
                    config.listener.onError(NativeAd.this, AdError.NO_FILL);
                } else {
                    NativeAd.this.assets = assets;
                    config.listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return assets.get("AdvertiserName");
    }

    public String getAdBodyText() {
        return assets.get("AdBodyText");
    }

    public String getAdSocialContext() {
        return assets.get("AdSocialContext");
    }

    public String getAdCallToAction() {
        return assets.get("AdCallToAction");
    }

    public String getSponsoredTranslation() {
        return assets.get("SponsoredTranslation");
    }

    public boolean hasCallToAction() {
        return !TextUtils.isEmpty(getAdCallToAction());
    }

    /**
     * Empty here, whereas the SDK makes these views clickable and logs impressions, so onAdClicked
     * and onLoggingImpression never fire in this stub.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public static class LoadAdConfig {
        private NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
