/*
 * Robolectric tests of the start and main screens. On the start screen they cover the start card's
 * permission request, the offline snackbar offering data settings, the delayed launch of
 * MainActivity with an interstitial, the rate and policy links, and the back-press exit dialog
 * with its native ad. On the main screen they cover the cards, which alternate between opening at
 * once and opening after a loading dialog, and the GPS-off settings prompt. They also cover in-app
 * update checks on start, resume and activity result, observed through a subclass of the library's
 * fake update manager that counts immediate flows.
 */
package com.bralevex.world.all_village_map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;


import com.bralevex.world.all_village_map.NearBy.NearbyActivity;
import com.bralevex.world.all_village_map.R;
import com.bralevex.world.all_village_map.codes.CodesActivity;
import com.bralevex.world.all_village_map.location.LocationDetails;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseStartMainTest {
    private static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return activity;
    }

    /**
     * Reduces the next started intent to its target class name, or to its action when it has no
     * component, or to null when nothing started. Each call removes one intent from the queue.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    /**
     * Depth-first search for the snackbar's content view. When a child subtree holds a match, that
     * subtree is searched twice: once to test it and once to return the match.
     */
    private static SnackbarContentLayout snackbar(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof SnackbarContentLayout) return (SnackbarContentLayout) child;
            if (child instanceof ViewGroup && snackbar((ViewGroup) child) != null) return snackbar((ViewGroup) child);
        }
        return null;
    }

    @Test
    public void startCardAsksForLocationThenOpensMainOnlineOrOffersDataSettingsOffline() {
        StartActivity start = open(StartActivity.class);
        ShadowActivity shadow = shadowOf(start);
        start.findViewById(R.id.cv_start).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The request uses code 1000 and asks for coarse, then fine, location. Robolectric also
        // records it as a started REQUEST_PERMISSIONS intent, which next() consumes, so the queue
        // is then empty.
        assertEquals(1000, request.requestCode);
        assertEquals(Arrays.asList(COARSE, FINE), Arrays.asList(request.requestedPermissions));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(start));
        assertNull(next(start));

        shadowOf(start.getApplication()).grantPermissions(COARSE, FINE);
        ConnectivityManager connectivity = start.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With permissions now granted, a null active network makes the device look offline. The
        // original network is kept so it can be restored later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start.findViewById(R.id.cv_start).performClick();
        idle();
        SnackbarContentLayout bar = snackbar(start.coordinatorLayout);
        assertEquals("No Internet Connection!", bar.getMessageView().getText().toString());
        assertEquals("TURN ON", bar.getActionView().getText().toString());
        assertFalse(start.progressDialog.isShowing());
        bar.getActionView().performClick();
        assertEquals("android.settings.DATA_ROAMING_SETTINGS", next(start));
        // Where no screen handles that action, the tap opens nothing and the start screen stays.
        shadowOf(start.getApplication()).checkActivities(true);
        bar.getActionView().performClick();
        assertNull(next(start));
        // Turned back off, so later starts of unregistered actions are recorded again.
        shadowOf(start.getApplication()).checkActivities(false);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        InterstitialAd ad = start.interstitialAd;
        assertNotNull(ad);
        start.findViewById(R.id.cv_start).performClick();
        // Online, the tap shows the progress dialog and defers the launch. idleFor advances the
        // looper clock one second, so the start runs and the dialog closes.
        assertTrue(start.progressDialog.isShowing());
        assertNull(next(start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), next(start));
        assertFalse(start.progressDialog.isShowing());
        // the interstitial was shown and, once dismissed, replaced by a fresh one
        assertNotSame(ad, start.interstitialAd);
    }

    @Test
    public void rateOpensStorePageAndPolicyThePrivacyPage() {
        StartActivity start = open(StartActivity.class);
        start.findViewById(R.id.rel_rate).performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link is built from the app's own package name.
        assertEquals("http://play.google.com/store/apps/details?id=" + start.getPackageName(), rate.getDataString());
        start.findViewById(R.id.rel_policy).performClick();
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString().endsWith("privacy-policy.html"));
    }

    @Test
    public void backOpensExitDialogWithNativeAdWhoseExitClosesTheTask() {
        StartActivity start = open(StartActivity.class);
        start.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's ad frame is the very view the activity keeps as nativeAdContainer, and a
        // native ad view sits in it after idling. The rate row only dismisses the dialog.
        assertSame(dialog.findViewById(R.id.google_native_lay1), start.nativeAdContainer);
        assertTrue(start.nativeAdContainer.getChildAt(0) instanceof NativeAdView);
        dialog.findViewById(R.id.lout_rate).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        // Each back press builds a new dialog instead of reshowing the dismissed one.
        assertNotSame(dialog, again);
        again.findViewById(R.id.lout_exit).performClick();
        assertTrue(start.isFinishing());
        assertFalse(again.isShowing());
    }

    @Test
    public void mainCardsOpenTheirScreensEverySecondOneThroughDialogAndInterstitial() {
        MainActivity main = open(MainActivity.class);
        assertTrue(main.nativeAdContainer.getChildAt(0) instanceof NativeAdView);
        // With GPS on, the location and nearby cards open their screens rather than the settings
        // prompt.
        shadowOf(main.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        int[] cards = {R.id.cv_state, R.id.cv_codes, R.id.cv_location, R.id.cv_nearby};
        Class<?>[] screens = {StateActivity.class, CodesActivity.class, LocationDetails.class, NearbyActivity.class};
        // the count starts at 1: odd counts open at once, even ones through the dialog
        for (int i = 0; i < 4; i++) {
            InterstitialAd ad = main.interstitialAd;
            main.findViewById(cards[i]).performClick();
            // Even i means an odd count (1, 3), which opens at once. Odd i means an even count (2,
            // 4), which shows the dialog, starts nothing until a second passes, and replaces the
            // interstitial. For example, i = 1 is the codes card at count 2.
            if (i % 2 == 0) {
                assertFalse(main.loadingDialog.isShowing());
            } else {
                assertTrue(main.loadingDialog.isShowing());
                assertNull(next(main));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
                assertFalse(main.loadingDialog.isShowing());
                assertNotSame(ad, main.interstitialAd);
            }
            assertEquals(screens[i].getName(), next(main));
        }
        // The count outlives the instance: four opened screens from a start of 1 leave a fresh
        // MainActivity reading 5.
        assertEquals(5, open(MainActivity.class).clickCount);
    }

    @Test
    public void locationAndNearbyWithGpsOffOfferLocationSettings() {
        MainActivity main = open(MainActivity.class);
        shadowOf(main.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main.findViewById(R.id.cv_location).performClick();
        // With GPS off, the location card shows an alert instead of opening a screen. Its positive
        // button starts the location source settings.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(next(main));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", next(main));

        main.findViewById(R.id.cv_nearby).performClick();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, second);
        // The negative button only dismisses the alert.
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(second.isShowing());
        assertNull(next(main));
        // no screen was opened, so the count did not move
        assertEquals(1, main.clickCount);
        // The stored count also reads 1, whether it is stored as 1 or still unset.
        assertEquals(1, main.getPreferences(Context.MODE_PRIVATE).getInt(null, 1));

        main.findViewById(R.id.imgBack).performClick();
        assertTrue(main.isFinishing());
    }

    /** The library's fake update manager, counting the immediate flows started for request 123. */
    static final class Fake extends FakeAppUpdateManager {
        /**
         * Number of immediate flows started with request code 123.
         */
        int flows;

        Fake(Context context) {
            super(context);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            // Counts before delegating, so the fake's own flow state still changes as usual.
            if (type == AppUpdateType.IMMEDIATE && requestCode == 123) flows++;
            return super.startUpdateFlowForResult(info, type, activity, requestCode);
        }
    }

    /** Main with the fake in place of the manager that onCreate made. */
    private static ActivityController<MainActivity> withFake(Fake[] fake) {
        // Only create() runs here. The manager is swapped after onCreate built its own and before
        // the start and resume checks run. The array hands the fake back to the caller alongside
        // the controller.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).create();
        fake[0] = new Fake(controller.get());
        controller.get().appUpdateManager = fake[0];
        return controller;
    }

    @Test
    public void updateCheckStartsImmediateFlowForAvailableAndResumesOneInProgress() {
        Fake[] fake = new Fake[1];
        ActivityController<MainActivity> controller = withFake(fake);
        // With no update available, neither check starts a flow.
        fake[0].setUpdateNotAvailable();
        controller.start().resume();
        idle();
        assertEquals(0, fake[0].flows);

        // an available update is not started by the resume check, only by the start check
        fake[0].setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        controller.pause().resume();
        idle();
        assertEquals(0, fake[0].flows);
        // A stop and start cycle runs the start check, which starts exactly one immediate flow for
        // request 123, and the fake then reports that flow as visible.
        controller.pause().stop().start();
        idle();
        assertEquals(1, fake[0].flows);
        assertTrue(fake[0].isImmediateFlowVisible());

        // one in progress is resumed by the resume check
        fake[0].userAcceptsUpdate();
        fake[0].downloadStarts();
        // 3 is UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, the state the fake
        // reaches once the user accepts and the download starts.
        assertEquals(3, fake[0].getAppUpdateInfo().getResult().updateAvailability());
        controller.resume();
        idle();
        assertEquals(2, fake[0].flows);
    }

    @Test
    public void eachUpdateResultShowsItsToastAndFailureChecksAgain() {
        Fake[] fake = new Fake[1];
        MainActivity main = withFake(fake).get();
        // Results are fed directly to an activity that has only been created. The toast text
        // carries the raw code: -1 for RESULT_OK and 0 for RESULT_CANCELED.
        main.onActivityResult(123, Activity.RESULT_OK, null);
        assertEquals("Update success! Result Code: -1", ShadowToast.getTextOfLatestToast());
        main.onActivityResult(123, Activity.RESULT_CANCELED, null);
        assertEquals("Update canceled by user! Result Code: 0", ShadowToast.getTextOfLatestToast());

        fake[0].setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        // Any other code for request 123 counts as failure. It toasts and checks again, and with
        // an update available that check starts one immediate flow once the looper idles.
        main.onActivityResult(123, 1, null);
        assertEquals("Update Failed! Result Code: 1", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(1, fake[0].flows);

        int toasts = ShadowToast.shownToastCount();
        // A different request code is ignored, so no toast is added.
        main.onActivityResult(124, Activity.RESULT_OK, null);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
