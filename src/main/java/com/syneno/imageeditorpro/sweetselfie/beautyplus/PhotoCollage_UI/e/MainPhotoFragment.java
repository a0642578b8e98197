/*
 * Builds the home screen of a photo collage feature: three image buttons start the collage, frame
 * and picture-in-picture screens, and the rest of the code fills ad slots on that screen.
 * onCreateView inflates the layout, wires the buttons and starts loading a Facebook native ad. If
 * that ad fails, loadAdmobAd asks AdMob for a native ad instead, and if AdMob also fails, a local
 * ad layout is shown. The three layout fields are set in loadFbNativeAd and then read by both ad
 * callbacks, so loadAdmobAd must not run before loadFbNativeAd has set them.
 */
package com.syneno.imageeditorpro.sweetselfie.beautyplus.PhotoCollage_UI.e;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.syneno.imageeditorpro.sweetselfie.beautyplus.PhotoCollage_UI.PhotoCollageActivity;
import com.syneno.imageeditorpro.sweetselfie.beautyplus.PhotoCollage_UI.TemplateActivity;
import com.syneno.imageeditorpro.sweetselfie.beautyplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home fragment that holds three navigation buttons and one chain of native ads, where each ad
 * network is tried only after the one before it fails.
 */
public class MainPhotoFragment extends BaseFragment {
    /**
     * Layout for the AdMob slot. loadAdmobAd shows it, and a loaded Facebook ad hides it with
     * GONE.
     */
    LinearLayout bannerLayout;
    /**
     * Layout for the Facebook ad, made VISIBLE once a Facebook ad loads.
     */
    LinearLayout fbNativeLayout;
    /**
     * Layout that is shown only when the AdMob request fails, and hidden again when the AdMob ad
     * is clicked.
     */
    LinearLayout localAdLayout;

    /**
     * Inflates the ad_unit row into the native ad container, then fills it from the loaded ad.
     * Only the title and call-to-action button are passed as clickable views, so taps elsewhere in
     * the row are not registered as clicks.
     */
    private void bindFbNativeAd(Context context, View view, NativeAd nativeAd) {
        // Drops any earlier view registration so that the registerViewForInteraction call at the
        // end can attach this ad to the new row.
        nativeAd.unregisterView();
        NativeAdLayout nativeAdLayout = (NativeAdLayout) view.findViewById(R.id.native_ad_container);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.ad_unit, (ViewGroup) nativeAdLayout, false);
        nativeAdLayout.addView(linearLayout);
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        // Empties the choices container before adding, so a second bind leaves one options view
        // and not two.
        linearLayout2.removeAllViews();
        linearLayout2.addView(adOptionsView, 0);
        MediaView nativeAdIcon = (MediaView) linearLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) linearLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) linearLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) linearLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) linearLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) linearLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) linearLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Uses INVISIBLE (4) rather than GONE when there is no call to action, so the button keeps
        // its space in the row.
        nativeAdCallToAction.setVisibility(!nativeAd.hasCallToAction() ? 4 : 0);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> arrayList = new ArrayList<>();
        arrayList.add(nativeAdTitle);
        arrayList.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(linearLayout, nativeAdMedia, nativeAdIcon, arrayList);
    }

    /**
     * Finds the three ad layouts, stores them in the fields, and starts an asynchronous Facebook
     * native ad request. The callbacks reuse the view, context and inflater passed in here.
     */
    private void loadFbNativeAd(View view, Context context, LayoutInflater layoutInflater) {
        this.bannerLayout = (LinearLayout) view.findViewById(R.id.llbanner);
        this.fbNativeLayout = (LinearLayout) view.findViewById(R.id.llfbnative);
        this.localAdLayout = (LinearLayout) view.findViewById(R.id.lllocal);
        NativeAd nativeAd = new NativeAd(context, getString(R.string.fb_nativ));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            // On any Facebook error, the request moves on to AdMob, which expects bannerLayout to
            // have been set above.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob native ad when the Facebook ad fails
                MainPhotoFragment.this.loadAdmobAd(context, view, layoutInflater);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The Facebook layout is made visible before the identity check, so it shows even
                // if the ad is never bound.
                MainPhotoFragment.this.fbNativeLayout.setVisibility(0);
                // Binds only when the callback reports the ad created by this request.
                if (nativeAd == ad) {
                    MainPhotoFragment.this.bindFbNativeAd(context, view, nativeAd);
                    // Hides the AdMob slot with GONE so the Facebook ad takes its place.
                    MainPhotoFragment.this.bannerLayout.setVisibility(8);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        }).build());
    }

    /**
     * Registers each asset view with the AdMob ad view, then fills them. A missing asset hides its
     * view, and registration happens before setNativeAd so the SDK can track those views.
     */
    private void populateAdmobAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        unifiedNativeAdView.setMediaView((com.google.android.gms.ads.formats.MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        if (unifiedNativeAd.getBody() == null) {
            // A null body becomes INVISIBLE (4), which keeps the layout height stable. The price,
            // store, rating and advertiser views are handled the same way.
            unifiedNativeAdView.getBodyView().setVisibility(4);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(4);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(0);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }
        if (unifiedNativeAd.getIcon() == null) {
            // The icon alone uses GONE (8) when null, so its space collapses.
            unifiedNativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(0);
        }
        if (unifiedNativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(4);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(4);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        if (unifiedNativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(0);
        }
        if (unifiedNativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(0);
        }
        // Hands the ad to the view last, after every asset view is registered and filled.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
    }

    @Override
    protected void setHomeTitle() {
        // Sets the title text from the home string resource.
        setTitleText(getString(R.string.home));
    }

    /**
     * Shows the AdMob slot and requests one unified native ad. A loaded ad is inflated into a new
     * view that replaces whatever the placeholder held, and a failure reveals the local ad layout.
     */
    public void loadAdmobAd(final Context context, final View view, final LayoutInflater layoutInflater) {
        this.bannerLayout.setVisibility(0);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, getString(R.string.admob_native));
        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Inflates with a null parent, so the view has no layout params until it is added
                // to the placeholder.
                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) layoutInflater.inflate(R.layout.ad_unified, (ViewGroup) null);
                FrameLayout fl_adplaceholder = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
                populateAdmobAdView(unifiedNativeAd, unifiedNativeAdView);
                // Clearing the placeholder first keeps only the newest ad on screen.
                fl_adplaceholder.removeAllViews();
                fl_adplaceholder.addView(unifiedNativeAdView);
            }
        });
        // Videos in the ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Any AdMob error code leads to the same result: the local ad layout becomes
                // visible.
                MainPhotoFragment.this.localAdLayout.setVisibility(0);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Hides the local layout again when the ad is clicked.
                MainPhotoFragment.this.localAdLayout.setVisibility(8);
            }
        });
        // The listeners must be attached before build, because the request is sent as soon as
        // loadAd runs.
        adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens TemplateActivity with the boolean extra frameImage set to true. It returns without
     * starting anything when canNavigate() is false.
     */
    public void openFrameTemplate() {
        if (!canNavigate()) {
            return;
        }
        Intent intent = new Intent(getActivity(), TemplateActivity.class);
        intent.putExtra("frameImage", true);
        startActivity(intent);
    }

    /**
     * Opens PhotoCollageActivity with methodType 1, under the same canNavigate() guard.
     */
    public void openPhotoCollage() {
        if (!canNavigate()) {
            return;
        }
        Intent intent = new Intent(getActivity(), PhotoCollageActivity.class);
        intent.putExtra("methodType", 1);
        startActivity(intent);
    }

    /**
     * Opens TemplateActivity with methodType 2. openFrameTemplate opens the same activity but
     * sends frameImage instead of methodType.
     */
    public void openPipTemplate() {
        if (!canNavigate()) {
            return;
        }
        Intent intent = new Intent(getActivity(), TemplateActivity.class);
        intent.putExtra("methodType", 2);
        startActivity(intent);
    }


    /**
     * Hides the action bar, inflates the home layout, wires each image button to its navigation
     * method, and starts the ad chain before returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/snap.ttf");
        // Inflates with no parent, so the returned view is not attached to viewGroup here.
        View inflate = layoutInflater.inflate(R.layout.fragment_main_photo, (ViewGroup) null);
        ((ImageView) inflate.findViewById(R.id.img_create)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPhotoCollage();
            }
        });
        ((ImageView) inflate.findViewById(R.id.img_frame)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFrameTemplate();
            }
        });
        ((ImageView) inflate.findViewById(R.id.img_pip)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPipTemplate();
            }
        });
        // The ad chain starts only after inflation, because the ad callbacks look up their
        // containers inside this view. The activity is passed as the context.
        loadFbNativeAd(inflate, getActivity(), layoutInflater);
        return inflate;
    }
}
