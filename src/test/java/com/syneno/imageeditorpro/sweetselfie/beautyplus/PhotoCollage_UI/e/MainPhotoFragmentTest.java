/*
 * Robolectric tests that launch the app from its manifest and check the home fragment's title,
 * entries and ad area. The stub ad SDKs serve whatever map their static served field holds and
 * post each load to the main looper. A test therefore chooses which network fills by setting that
 * field before launching; null makes that network fail.
 */
package com.syneno.imageeditorpro.sweetselfie.beautyplus.PhotoCollage_UI.e;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.syneno.imageeditorpro.sweetselfie.beautyplus.PhotoCollage_UI.PhotoCollageActivity;
import com.syneno.imageeditorpro.sweetselfie.beautyplus.PhotoCollage_UI.TemplateActivity;
import com.syneno.imageeditorpro.sweetselfie.beautyplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainPhotoFragmentTest {
    /**
     * Order matters: entriesOpenTheirScreens pairs ENTRIES[i] with row i of its table.
     */
    private static final int[] ENTRIES = {R.id.img_create, R.id.img_frame, R.id.img_pip};
    private AppCompatActivity activity;

    /**
     * The slots are static, so a value left by one test would fill ads in the next.
     */
    @After
    public void emptySlots() {
        NativeAd.served = null;
        AdLoader.served = null;
    }

    /**
     * Creates and resumes the activity named by the intent, which must be explicit.
     */
    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Starts the app as Android does, from the manifest's launcher activity. */
    private MainPhotoFragment launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        activity = (AppCompatActivity) start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The fragment sits in android.R.id.content because the launcher activity adds it there.
        return (MainPhotoFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int shown(int id) {
        return view(id).getVisibility();
    }

    /**
     * getNextStartedActivity also removes the intent from the queue, so each tap sees only its own
     * start, or null.
     */
    private Intent tap(View root, int id) {
        root.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsHomeScreen() throws Exception {
        launch();
        assertEquals("Home", activity.getTitle().toString());
        assertFalse(activity.getSupportActionBar().isShowing());
        for (int id : ENTRIES) {
            assertTrue(view(id).isShown());
        }
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        View root = launch().requireView();
        // Rows are target class, extra key and extra value; for example, img_frame must open
        // TemplateActivity with frameImage true.
        Object[][] expected = {{PhotoCollageActivity.class, "methodType", 1}, {TemplateActivity.class, "frameImage", true},
            {TemplateActivity.class, "methodType", 2}};
        for (int i = 0; i < ENTRIES.length; i++) {
            Intent intent = tap(root, ENTRIES[i]);
            assertEquals(((Class<?>) expected[i][0]).getName(), intent.getComponent().getClassName());
            assertEquals(expected[i][2], intent.getExtras().get((String) expected[i][1]));
            // A match proves the manifest declares the target, and start() proves the target can
            // be created.
            assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
            assertNotNull(start(intent));
        }
    }

    @Test
    public void detachedFragmentStartsNothing() throws Exception {
        MainPhotoFragment fragment = launch();
        View root = fragment.requireView();
        // commitNow detaches the fragment at once, so canNavigate() is already false when the kept
        // root's buttons are clicked.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        for (int id : ENTRIES) {
            assertNull(tap(root, id));
        }
    }

    @Test
    public void facebookAdServed() throws Exception {
        // Having no AdCallToAction key gives a null call to action, so hasCallToAction() is false
        // and the button stays invisible.
        NativeAd.served = Map.of("AdvertiserName", "Acme", "AdBodyText", "Best photos");
        launch();
        assertEquals("Acme", text(R.id.native_ad_title));
        assertEquals("Best photos", text(R.id.native_ad_body));
        assertEquals(View.VISIBLE, shown(R.id.llfbnative));
        assertEquals(View.GONE, shown(R.id.llbanner));
        assertEquals(View.INVISIBLE, shown(R.id.native_ad_call_to_action));
        assertTrue(((ViewGroup) view(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
    }

    @Test
    public void admobAdServedWhenFacebookFails() throws Exception {
        // NativeAd.served stays null, so Facebook fails first and the fragment falls back to
        // AdMob.
        AdLoader.served = Map.of("headline", "Frames", "callToAction", "Install");
        launch();
        assertEquals(View.VISIBLE, shown(R.id.llbanner));
        ViewGroup placeholder = (ViewGroup) view(R.id.fl_adplaceholder);
        assertEquals(1, placeholder.getChildCount());
        assertTrue(placeholder.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals("Frames", text(R.id.ad_headline));
        // The map has no body or icon: the body becomes INVISIBLE but the icon becomes GONE.
        assertEquals(View.INVISIBLE, shown(R.id.ad_body));
        assertEquals(View.GONE, shown(R.id.ad_app_icon));
    }

    @Test
    public void localLayoutShownWhenBothFail() throws Exception {
        launch();
        assertEquals(View.VISIBLE, shown(R.id.lllocal));
    }

    @Test
    public void laterAdmobLoadReplacesAdAndItsClickHidesLocalLayout() throws Exception {
        MainPhotoFragment fragment = launch();
        // The stub reads served when loadAd is called, so it is set before each load; idle()
        // delivers that load before the next one.
        for (String headline : new String[] {"First", "Second"}) {
            AdLoader.served = Map.of("headline", headline, "callToAction", "Open");
            fragment.loadAdmobAd(activity, fragment.requireView(), fragment.getLayoutInflater());
            shadowOf(getMainLooper()).idle();
        }
        // A later ad replaces the earlier view rather than being added beside it.
        assertEquals(1, ((ViewGroup) view(R.id.fl_adplaceholder)).getChildCount());
        assertEquals("Second", text(R.id.ad_headline));
        // Still shown from launch, when both networks failed; the later fill alone does not hide
        // it.
        assertEquals(View.VISIBLE, shown(R.id.lllocal));
        // The stub sends this click to the loader's AdListener.onAdClicked(), which the fragment
        // uses to hide the local layout.
        view(R.id.ad_call_to_action).performClick();
        assertEquals(View.GONE, shown(R.id.lllocal));
    }
}
