/*
 * Tests the location details and map screens using Robolectric's location manager and a Geocoder
 * shadow defined here. setUp turns location on and primes one Jaipur address. fix() chooses which
 * providers are on and places a last known location at LAT/LNG on network, or on GPS when network
 * is off. The tests cover showing the coordinates and place, opening the map with a marker and
 * camera there, asking for both location permissions and carrying on once fine or coarse is
 * granted, dropping the location listener when a screen is destroyed, coordinates without an
 * address, and the dialog shown when GPS is off.
 */
package com.bralevex.world.all_village_map.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.bralevex.world.all_village_map.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocScreensTest.LocGeocoder.class)
public class LocScreensTest {
    /**
     * Order matters: assertAskedForBoth compares whole arrays, and the result arrays below pair
     * with these by index, fine first and coarse second.
     */
    static final String[] BOTH = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Compared as text through "" + LAT, so the screen must show Java's default double form, for
     * example 26.9124.
     */
    static final double LAT = 26.9124, LNG = 75.7873;

    /**
     * The screen makes a new Geocoder for each lookup, which Robolectric's ShadowGeocoder cannot be primed
     * for (its answer is per instance): this one answers every instance from the addresses set here,
     * for a valid coordinate, at most maxResults of them.
     */
    @Implements(Geocoder.class)
    public static class LocGeocoder {
        /**
         * Static, so every Geocoder instance sees the same list. setUp replaces it, so each test
         * starts with one address.
         */
        static List<Address> fromLocation = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int maxResults) {
            // A latitude beyond ±90 or longitude beyond ±180 throws, matching the platform
            // Geocoder's argument check.
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                throw new IllegalArgumentException("bad coordinate");
            }
            // Returns a copy of at most maxResults entries: maxResults 1 with one primed address
            // gives that address, and an empty list gives an empty result.
            return new ArrayList<>(fromLocation.subList(0, Math.min(maxResults, fromLocation.size())));
        }
    }

    Application app;
    ShadowLocationManager locations;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        Address address = new Address(Locale.ENGLISH);
        address.setLocality("Jaipur");
        address.setAdminArea("Rajasthan");
        address.setCountryName("India");
        LocGeocoder.fromLocation = new ArrayList<>();
        LocGeocoder.fromLocation.add(address);
    }

    /** GPS on or off, a network fix at LAT/LNG (or the fix on the GPS provider alone when network is off). */
    void fix(boolean gps, boolean network) {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
        // With network on, the fix goes on the network provider; otherwise the GPS provider
        // carries it, so a GPS-only case still has a location.
        String provider = network ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        Location here = new Location(provider);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        locations.setLastKnownLocation(provider, here);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the geocoding thread finish and its texts reach the screen. */
    static void settle(Activity activity) throws InterruptedException {
        // Up to 300 rounds of 10 ms, stopping once the city field has text. With no address it
        // runs the full wait and simply returns.
        for (int i = 0; i < 300 && text(activity, R.id.fieldCity).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void assertShown(Activity activity) throws InterruptedException {
        settle(activity);
        assertEquals("" + LAT, text(activity, R.id.tv_latitude));
        assertEquals("" + LNG, text(activity, R.id.tv_longitude));
        assertEquals("Jaipur", text(activity, R.id.fieldCity));
        assertEquals("Rajasthan", text(activity, R.id.fieldState));
        assertEquals("India", text(activity, R.id.fieldCountry));
    }

    static void assertAskedForBoth(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 10 is the same code the tests pass back into onRequestPermissionsResult.
        assertEquals(10, request.requestCode);
        assertArrayEquals(BOTH, request.requestedPermissions);
    }

    static void assertMapAtFix(MapDetails activity) {
        // Runs what setup posted to the main thread before the map is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.googleMap);
        c4.b_2 map = activity.googleMap.g;
        assertTrue(map.myLocationEnabled);
        assertEquals(1, map.markers.size());
        // A delta of 0 means the marker and camera must sit exactly on the fix, and the zoom must
        // be exactly 13.75.
        assertEquals(LAT, map.markers.get(0).position.latitude, 0);
        assertEquals(LNG, map.markers.get(0).position.longitude, 0);
        assertEquals(LAT, map.cameraTarget.latitude, 0);
        assertEquals(LNG, map.cameraTarget.longitude, 0);
        assertEquals(13.75f, map.cameraZoom, 0);
    }

    @Test
    public void showsTheFixAndItsPlaceOpensTheMapAndGoesBack() throws InterruptedException {
        shadowOf(app).grantPermissions(BOTH);
        fix(true, true);
        LocationDetails activity = Robolectric.buildActivity(LocationDetails.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertShown(activity);
        // With GPS on, no GPS dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The layout holds exactly one child once the native ad has been placed.
        assertEquals(1, activity.nativeAdLayout.getChildCount());

        activity.findViewById(R.id.cv_search).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapDetails.class.getName(), next.getComponent().getClassName());
        MapDetails map = Robolectric.buildActivity(MapDetails.class, next).setup().get();
        assertMapAtFix(map);

        map.findViewById(R.id.imgBack).performClick();
        assertTrue(map.isFinishing());
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withOnlyAGpsFixBothScreensUseIt() throws InterruptedException {
        shadowOf(app).grantPermissions(BOTH);
        fix(true, false);
        assertShown(Robolectric.buildActivity(LocationDetails.class).setup().get());
        // A map screen built with no intent still centres on the same fix.
        assertMapAtFix(Robolectric.buildActivity(MapDetails.class).setup().get());
    }

    @Test
    public void withoutGrantsBothScreensAskAndShowTheFixOnceGranted() throws InterruptedException {
        fix(true, true);
        LocationDetails details = Robolectric.buildActivity(LocationDetails.class).setup().get();
        assertAskedForBoth(details);
        // Without grants the screen asks and has no location yet.
        assertNull(details.lastLocation);
        MapDetails map = Robolectric.buildActivity(MapDetails.class).setup().get();
        assertAskedForBoth(map);
        shadowOf(Looper.getMainLooper()).idle();
        // The map is not set up before permission is granted.
        assertNull(map.googleMap);

        shadowOf(app).grantPermissions(BOTH);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // The result is delivered by hand after the grant reaches the shadow app, so the screen's
        // own permission checks pass when it goes on.
        details.onRequestPermissionsResult(10, BOTH, granted);
        assertShown(details);
        map.onRequestPermissionsResult(10, BOTH, granted);
        assertMapAtFix(map);
    }

    @Test
    public void grantingOnlyCoarseIsEnoughForBothScreens() throws InterruptedException {
        fix(true, true);
        LocationDetails details = Robolectric.buildActivity(LocationDetails.class).setup().get();
        MapDetails map = Robolectric.buildActivity(MapDetails.class).setup().get();
        assertAskedForBoth(map);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Paired by index with BOTH: fine denied, coarse granted.
        int[] coarseOnly = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        details.onRequestPermissionsResult(10, BOTH, coarseOnly);
        assertShown(details);
        map.onRequestPermissionsResult(10, BOTH, coarseOnly);
        assertMapAtFix(map);
    }

    @Test
    public void leavingTheScreensReleasesTheLocationListener() {
        shadowOf(app).grantPermissions(BOTH);
        fix(true, true);
        for (Class<? extends Activity> screen : List.of(LocationDetails.class, MapDetails.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // Setup registers a location listener; destroying the screen must remove it.
            assertTrue(!locations.getLocationUpdateListeners().isEmpty());
            controller.pause().stop().destroy();
            assertTrue(locations.getLocationUpdateListeners().isEmpty());
        }
    }

    @Test
    public void withoutAnAddressTheCoordinatesStillShow() throws InterruptedException {
        shadowOf(app).grantPermissions(BOTH);
        fix(true, true);
        // With no address, the geocoder returns an empty list.
        LocGeocoder.fromLocation.clear();
        LocationDetails activity = Robolectric.buildActivity(LocationDetails.class).setup().get();
        settle(activity);
        assertEquals("" + LAT, text(activity, R.id.tv_latitude));
        assertEquals("" + LNG, text(activity, R.id.tv_longitude));
        // The city stays empty while the coordinates still show.
        assertEquals("", text(activity, R.id.fieldCity));
    }

    @Test
    public void gpsOffGivesTheDialogWhoseButtonsOpenSettingsOrCancel() {
        shadowOf(app).grantPermissions(BOTH);
        // GPS off and network on triggers the dialog on each screen.
        fix(false, true);
        for (Class<? extends Activity> screen : List.of(LocationDetails.class, MapDetails.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(app.getString(R.string.no_gps), shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The positive button opens the system location settings.
            assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

            Activity again = Robolectric.buildActivity(screen).setup().get();
            AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
            // A second screen's dialog is cancelled with the negative button; it closes and
            // nothing starts.
            second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(!second.isShowing());
            assertNull(shadowOf(again).getNextStartedActivity());
        }
    }
}
