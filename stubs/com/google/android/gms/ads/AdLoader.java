// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Map;

/** A load reaches no server: on the main thread it serves {@link #served}, or fails as with no fill. */
public class AdLoader {
    /** The assets that a load serves, keyed as {@link UnifiedNativeAd} names them. Only tests fill it. */
    public static Map<String, Object> served;

    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
    private AdListener adListener;

    public void loadAd(AdRequest adRequest) {
        final Map<String, Object> assets = served;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (assets == null) {
                    adListener.onAdFailedToLoad(3);
                } else {
                    adLoadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(assets, adListener));
                }
            }
        });
    }

    public static class Builder {
        private final AdLoader adLoader = new AdLoader();

        /**
         * Context and ad unit ID are ignored, whereas the SDK needs the unit ID to request ads.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener) {
            adLoader.adLoadedListener = adLoadedListener;
            return this;
        }

        /**
         * Drops the options, whereas the SDK applies them, such as starting video muted.
         */
        public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            adLoader.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return adLoader;
        }
    }
}
