/*
 * Robolectric test of the nearby-places screen. It grants both location permissions and plants a
 * last known network location, then builds NearbyActivity and types queries into its search box.
 * After each query it reads the place names the adapter shows. Finally it taps the only remaining
 * row and checks the maps intent built from that location and the place's type.
 */
package com.bralevex.world.all_village_map.NearBy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.bralevex.world.all_village_map.R;

import app.mapclick.Place;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class CodesNearbyTest {

    /** The filter works on its own thread and publishes on the main looper. */
    private static List<String> type(NearbyActivity activity, String text) throws InterruptedException {
        // The helper detects a finished filter by reference. It keeps the current list object and
        // waits until the adapter holds a different one. If the list is never swapped, the loop
        // gives up after 500 rounds of 10 ms (about 5 s) and returns the old names.
        List<Place> before = activity.adapter.places;
        activity.searchEditText.setText(text);
        for (int i = 0; i < 500 && activity.adapter.places == before; i++) {
            Thread.sleep(10);
            // Idling the main looper runs the publish step posted there, and the sleep before it
            // gives the filter thread time to post.
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (Place place : activity.adapter.places) {
            names.add(place.name);
        }
        return names;
    }

    @Test
    public void filtersAsTheUserTypesAndATapAsksMapsForTheCategoryHere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and the last known location are set before the activity is built; 12.5 and
        // 77.1 are the coordinates expected in the geo URI at the end.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(12.5);
        here.setLongitude(77.1);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        NearbyActivity activity = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        List<String> names = type(activity, "ban");
        assertTrue(names.contains("Bank"));
        for (String name : names) {
            // Matching is a case-insensitive substring test: every shown name, upper-cased, must
            // contain BAN, and Bank must be among them.
            assertTrue(name, name.toUpperCase().contains("BAN"));
        }
        // A query matching nothing leaves an empty list, not the unfiltered one.
        assertEquals(0, type(activity, "qwzx").size());

        // the tap reads the shown (filtered) row and asks for its type, not its name
        names = type(activity, "car w");
        assertEquals("[Car wash]", names.toString());

        // Measuring and laying out the list explicitly makes it bind its rows, so
        // findViewHolderForAdapterPosition finds position 0.
        activity.placesList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        activity.placesList.layout(0, 0, 480, 4000);
        activity.placesList.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.llPlaceSelect).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The query carries car_wash while the row showed Car wash, and the coordinates come
        // before the query in the form geo:lat,lng?q=.
        assertEquals("geo:12.5,77.1?q=car_wash", intent.getDataString());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
    }
}
