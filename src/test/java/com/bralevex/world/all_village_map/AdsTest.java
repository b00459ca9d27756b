/*
 * Runs the screens under Robolectric to check how ads attach to them: a list screen's banner and
 * its interstitial replaced after being shown, banners that fail once and then again across every
 * banner screen, every-third-tap interstitials on the PIN state and office lists, and load
 * failures clearing a screen's stored interstitial. Screens that read PIN data get a local
 * PinCodeServer through the pincode.url system property, set before the screens are built and
 * cleared afterwards.
 */
package com.bralevex.world.all_village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bralevex.world.all_village_map.activity.DIstrictActivity;
import com.bralevex.world.all_village_map.activity.StartActivity;
import com.bralevex.world.all_village_map.activity.StateActivity;
import com.bralevex.world.all_village_map.activity.SubDisActivity;
import com.bralevex.world.all_village_map.activity.VillageActivity;
import com.bralevex.world.all_village_map.codes.CodesActivity;
import com.bralevex.world.all_village_map.codes.NewDistrictActivity;
import com.bralevex.world.all_village_map.codes.PinCodeActivity;
import com.bralevex.world.all_village_map.codes.PinMainActivity;
import com.bralevex.world.all_village_map.codes.PinScreensTest;
import com.bralevex.world.all_village_map.codes.PlaceActivity;
import com.bralevex.world.all_village_map.codes.PostOfficeActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.callbacks.FirstInterstitialCallback;
import app.ui.callbacks.InterstitialLoadCallback;
import app.ui.callbacks.NavRunnable;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pincode.server.PinCodeServer;

/** Ads as the screens join them: banners and their failures, the interstitial cycles of the district and PIN list screens, load failures. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Opens the district screen for the state "Goa" and runs the main looper's pending work, so
     * the banner and interstitial loads started during setup have finished.
     */
    private static DIstrictActivity district() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DIstrictActivity.class).putExtra("contactName", "Goa");
        DIstrictActivity activity = Robolectric.buildActivity(DIstrictActivity.class, intent).setup().get();
        // Without this idle, work posted during setup, such as ad loads, would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listScreenShowsABannerAndCyclesItsInterstitial() {
        DIstrictActivity activity = district();
        RelativeLayout bannerLayout = activity.findViewById(R.id.adView);
        // The banner slot holds exactly one child, the AdView, and it is visible.
        assertEquals(1, bannerLayout.getChildCount());
        assertTrue(bannerLayout.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, bannerLayout.getChildAt(0).getVisibility());

        InterstitialAd shown = activity.interstitialAd;
        assertNotNull(shown);
        // The dialog is shown first, as the tap path does before posting NavRunnable.
        activity.progressDialog.show();
        // Runs the delayed step directly for row 0 instead of waiting one second.
        new NavRunnable(activity, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubDisActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Dismissal of the shown ad loaded the next one through the screen's own callbacks.
        assertNotNull(activity.interstitialAd);
        // A different object than before shows a new ad was loaded, not the old one kept.
        assertNotSame(shown, activity.interstitialAd);
    }

    /** On every screen with a banner, a failed banner is taken out and replaced once; a second failure leaves the slot empty. */
    @Test
    public void aFailedBannerIsReplacedOnceAndNotPiledUp() throws Exception {
        // Starts the local server and points the screens at it; stop and clearProperty in finally
        // keep it from reaching later tests even when an assertion fails.
        System.setProperty("pincode.url", PinCodeServer.start());
        try {
            // Each intent carries the extras its screen reads at start, so every screen can build
            // its list before the banner is tested.
            Intent[] screens = {
                new Intent().setClass(RuntimeEnvironment.getApplication(), StateActivity.class),
                new Intent().setClass(RuntimeEnvironment.getApplication(), DIstrictActivity.class).putExtra("contactName", "Goa"),
                new Intent().setClass(RuntimeEnvironment.getApplication(), SubDisActivity.class).putExtra("stateName", "North Goa"),
                new Intent().setClass(RuntimeEnvironment.getApplication(), VillageActivity.class).putExtra("cityName", "Pernem"),
                new Intent().setClass(RuntimeEnvironment.getApplication(), PinCodeActivity.class),
                new Intent().setClass(RuntimeEnvironment.getApplication(), PinMainActivity.class),
                new Intent().setClass(RuntimeEnvironment.getApplication(), NewDistrictActivity.class).putExtra("key", "kerala").putExtra("name", "Kerala"),
                new Intent().setClass(RuntimeEnvironment.getApplication(), PlaceActivity.class).putExtra("key", "kerala/Ernakulam").putExtra("name", "Ernakulam"),
                new Intent().setClass(RuntimeEnvironment.getApplication(), PostOfficeActivity.class).putExtra("key", "682001").putExtra("name", "682001").putExtra("type", "pin"),
            };
            LoadAdError error = new LoadAdError(2, "Network error", "test");
            for (Intent screen : screens) {
                String name = screen.getComponent().getClassName();
                // The class is looked up by name so one loop can build every screen type.
                Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), screen).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                RelativeLayout slot = activity.findViewById(R.id.adView);
                AdView failed = (AdView) slot.getChildAt(0);
                // Simulates the first banner failure by calling the banner's own listener.
                failed.getAdListener().onAdFailedToLoad(error);
                shadowOf(Looper.getMainLooper()).idle();
                // After one failure the slot still holds exactly one banner, so the failed one was
                // taken out, not kept beside the new one.
                assertEquals(name, 1, slot.getChildCount());
                AdView again = (AdView) slot.getChildAt(0);
                // The name is passed to each assertion so a failure shows which screen broke.
                assertNotSame(name, failed, again);
                again.getAdListener().onAdFailedToLoad(error);
                shadowOf(Looper.getMainLooper()).idle();
                // A second failure removes the banner and adds none, leaving the slot empty.
                assertEquals(name, 0, slot.getChildCount());
            }
        } finally {
            PinCodeServer.stop();
            System.clearProperty("pincode.url");
        }
    }

    /** Taps six rows: the third and the sixth each show the stored ad, and its dismissal loads the next. */
    private static void assertEveryThirdTapShowsAFreshAd(ListView list, Supplier<InterstitialAd> stored) {
        // Taps 3 and 6 should replace the stored ad; taps 1, 2, 4 and 5 should leave it as it was.
        for (int tap = 1; tap <= 6; tap++) {
            InterstitialAd before = stored.get();
            assertNotNull(before);
            PinScreensTest.click(list, 0);
            // Advances one second of main-looper time so delayed work started by the tap can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (tap % 3 == 0) {
                assertNotSame(before, stored.get());
            } else {
                assertSame(before, stored.get());
            }
        }
    }

    @Test
    public void pinStateAndOfficeListsReloadTheirInterstitialAfterEachShow() throws Exception {
        System.setProperty("pincode.url", PinCodeServer.start());
        try {
            PinMainActivity main = Robolectric.buildActivity(PinMainActivity.class).setup().get();
            // The list fills asynchronously from the server, so tapping waits until it has rows.
            PinScreensTest.waitUntil(() -> main.listView.getCount() > 0);
            assertEveryThirdTapShowsAFreshAd(main.listView, () -> main.interstitialAd);

            // The intent opens the office list for the place key "kerala/Ernakulam".
            Intent intent = new Intent().putExtra("key", "kerala/Ernakulam").putExtra("name", "Ernakulam");
            PlaceActivity place = Robolectric.buildActivity(PlaceActivity.class, intent).setup().get();
            PinScreensTest.waitUntil(() -> place.listView.getCount() > 0);
            assertEveryThirdTapShowsAFreshAd(place.listView, () -> place.interstitialAd);
        } finally {
            PinCodeServer.stop();
            System.clearProperty("pincode.url");
        }
    }

    @Test
    public void aLoadFailureClearsTheScreensStoredAd() {
        LoadAdError error = new LoadAdError(3, "No fill", "test");
        DIstrictActivity district = district();
        // Calls the district screen's load callback directly with a failure; the stored ad must
        // become null.
        new InterstitialLoadCallback(district).onAdFailedToLoad(error);
        assertNull(district.interstitialAd);

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Non-null first, so the null afterwards proves the failure cleared a real ad.
        assertNotNull(start.interstitialAd);
        new FirstInterstitialCallback(start).onAdFailedToLoad(error);
        assertNull(start.interstitialAd);

        CodesActivity codes = Robolectric.buildActivity(CodesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(codes.interstitialAd);
        // Fully qualified because the simple name InterstitialLoadCallback already refers to the
        // app.ui.callbacks class imported above.
        new app.pincode.InterstitialLoadCallback(codes).onAdFailedToLoad(error);
        assertNull(codes.interstitialAd);
    }
}
