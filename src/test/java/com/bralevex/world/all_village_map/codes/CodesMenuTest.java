/*
 * Checks the codes menu screen. Its native ad lands in the container, and back finishes it. Each
 * of the two cards opens its screen directly on the first two taps and through the progress dialog
 * and interstitial on the third. The tap count is saved in the activity's preferences, so a new
 * visit continues the count instead of restarting it.
 */
package com.bralevex.world.all_village_map.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bralevex.world.all_village_map.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CodesMenuTest {

    private static CodesActivity open() {
        CodesActivity activity = Robolectric.buildActivity(CodesActivity.class).setup().get();
        // Idling after setup lets work posted during creation run before the test inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void nativeAdLandsInTheContainerAndBackFinishes() {
        CodesActivity activity = open();
        assertTrue(activity.nativeAdContainer.getChildAt(0) instanceof NativeAdView);
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stdCardOpensStdCodesEveryThirdTimeThroughDialogAndInterstitial() {
        checkEveryThirdTime(R.id.cv_std, STDCodesActivity.class);
    }

    @Test
    public void pinCardOpensPinCodeMenuEveryThirdTimeThroughDialogAndInterstitial() {
        checkEveryThirdTime(R.id.cv_pin, PinCodeActivity.class);
    }

    /** The saved count starts at 1: taps 1 and 2 open the screen at once, tap 3 goes through the dialog. */
    private static void checkEveryThirdTime(int card, Class<?> next) {
        CodesActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < 2; i++) {
            activity.findViewById(card).performClick();
            assertEquals(next.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            assertFalse(activity.progressDialog.isShowing());
        }
        // The ad held before the third tap is kept so the test can check it is replaced once
        // shown.
        InterstitialAd shown = activity.interstitialAd;
        assertNotNull(shown);
        activity.findViewById(card).performClick();
        assertTrue(activity.progressDialog.isShowing());
        // On the third tap nothing starts yet; only the dialog is up.
        assertNull(shadow.getNextStartedActivity());

        // One second of virtual time runs the delayed step: the next screen starts and the dialog
        // closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(next.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.progressDialog.isShowing());
        // the shown ad was dismissed, and a fresh one was loaded in its place
        assertNotSame(shown, activity.interstitialAd);
        assertNotNull(activity.interstitialAd);

        // the count is kept across visits: the next visit's first tap is the fourth one
        assertEquals(4, activity.getPreferences(Context.MODE_PRIVATE).getInt(null, 1));
        CodesActivity again = open();
        // A fresh activity reads the saved count into launchCount when it is created.
        assertEquals(4, again.launchCount);
    }
}
