/*
 * Robolectric tests that walk the browsing chain from the state grid to districts, sub-districts,
 * villages and finally a maps query. Each screen is built with the extra its predecessor put in
 * the intent. The tests check list counts, bound row text, and which activity a tap starts with
 * which extra. On each screen the first tap opens at once and the second only after a progress
 * dialog and a one-second delay. Missing data is checked to give empty lists.
 */
package com.bralevex.world.all_village_map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.world.all_village_map.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowseListsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the create, start, post-create and resume steps and makes the activity
        // visible. Idling afterwards runs whatever those steps posted to the main looper.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static Intent intent(Class<?> type, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
    }

    /** The bound row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling alone only requests a layout. The explicit measure and layout into a 1080 x
        // 1920 frame make the list bind the row, so its view holder can be found.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The first tap opens the next screen at once, the second after the dialog and a second. */
    private static Intent tap(Activity activity, View row, boolean throughDialog) {
        row.performClick();
        if (throughDialog) {
            // Nothing is started before the delay. idleFor then advances the main looper clock by
            // one second, so the deferred start runs.
            assertNull(shadowOf(activity).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void stateGridFromCountryJsonWithImagesOpensDistrictsOfTheTappedState() throws Exception {
        StateActivity states = open(StateActivity.class, new Intent(RuntimeEnvironment.getApplication(), StateActivity.class));
        // One grid item for each of the 35 states, with the first row showing Andaman and Nicobar
        // Islands under code 35.
        assertEquals(35, states.recyclerView.getAdapter().getItemCount());
        View first = row(states.recyclerView, 0);
        assertEquals("Andaman and Nicobar Islands", text(first, R.id.state_name));
        assertEquals("State Code - 35", text(first, R.id.state_code));
        ImageView image = first.findViewById(R.id.state_image);
        // The image appears asynchronously, so the loop sleeps and idles up to 100 times (about 5
        // s) until a drawable is set.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(image.getDrawable());

        // In the grid's order, Goa sits at position 9 and Maharashtra at 19.
        View goa = row(states.recyclerView, 9);
        assertEquals("Goa", text(goa, R.id.state_name));
        Intent opened = tap(states, goa, false);
        assertEquals(DIstrictActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Goa", opened.getStringExtra("contactName"));
        // The first tap takes the direct path, so the progress dialog never showed.
        assertFalse(states.progressDialog.isShowing());

        View maharashtra = row(states.recyclerView, 19);
        maharashtra.performClick();
        assertTrue(states.progressDialog.isShowing());
        assertNull(shadowOf(states).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("Maharashtra", shadowOf(states).getNextStartedActivity().getStringExtra("contactName"));
        assertFalse(states.progressDialog.isShowing());
        // The screen's own preferences hold a tap count under a null key. Two opened screens leave
        // it at 3, and the default of 1 is what an unset count would read.
        assertEquals(3, states.getPreferences(Context.MODE_PRIVATE).getInt(null, 1));
    }

    @Test
    public void districtsSubDistrictsAndVillagesOpenEachOtherWithTheirExtras() {
        DIstrictActivity goa = open(DIstrictActivity.class, intent(DIstrictActivity.class, "contactName", "Goa"));
        assertEquals(2, goa.recyclerView.getAdapter().getItemCount());
        View north = row(goa.recyclerView, 0);
        assertEquals("North Goa", text(north, R.id.state_name));
        // District rows reuse the state row ids: state_name shows the district, and state_code
        // shows its village total.
        assertEquals("Total Villages - 9", text(north, R.id.state_code));
        Intent toSubDis = tap(goa, north, false);
        assertEquals(SubDisActivity.class.getName(), toSubDis.getComponent().getClassName());
        assertEquals("North Goa", toSubDis.getStringExtra("stateName"));
        // The second tap on this screen goes through the dialog path, and the extra now names
        // South Goa.
        assertEquals("South Goa", tap(goa, row(goa.recyclerView, 1), true).getStringExtra("stateName"));

        SubDisActivity subDis = open(SubDisActivity.class, toSubDis);
        assertEquals(2, subDis.recyclerView.getAdapter().getItemCount());
        View pernem = row(subDis.recyclerView, 0);
        assertEquals("Pernem", text(pernem, R.id.state_name));
        Intent toVillages = tap(subDis, pernem, false);
        assertEquals(VillageActivity.class.getName(), toVillages.getComponent().getClassName());
        assertEquals("Pernem", toVillages.getStringExtra("cityName"));
        assertEquals("Sattari", tap(subDis, row(subDis.recyclerView, 1), true).getStringExtra("cityName"));

        // the village screen finds its file through the district that SubDis saved under "dis"
        VillageActivity villages = open(VillageActivity.class, toVillages);
        // Pernem's village list has five entries. The click target is the row's state_card, not
        // the row view itself.
        assertEquals(5, villages.recyclerView.getAdapter().getItemCount());
        View arambol = row(villages.recyclerView, 0);
        assertEquals("Arambol", text(arambol, R.id.state_name));
        arambol.findViewById(R.id.state_card).performClick();
        Intent maps = shadowOf(villages).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The village name becomes an http maps query. The maps package is checked on the intent's
        // component here, not through getPackage.
        assertEquals("http://maps.google.co.in/maps?q=Arambol", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
    }

    @Test
    public void districtNameSharedBetweenStatesOpensTheStatesOwnFile() {
        DIstrictActivity maharashtra = open(DIstrictActivity.class, intent(DIstrictActivity.class, "contactName", "Maharashtra"));
        Intent toSubDis = tap(maharashtra, row(maharashtra.recyclerView, 0), false);
        assertEquals("Aurangabad", toSubDis.getStringExtra("stateName"));
        SubDisActivity subDis = open(SubDisActivity.class, toSubDis);
        // Aurangabad is a shared name, so SubDis must save the state-qualified file name under
        // "dis" in the villageMap preferences. The village screen reading a non-empty list proves
        // it used that name.
        assertEquals(2, subDis.cities.size());
        assertEquals("Aurangabad-Maharashtra",
                subDis.getSharedPreferences("villageMap", Context.MODE_PRIVATE).getString("dis", null));
        VillageActivity villages = open(VillageActivity.class, tap(subDis, row(subDis.recyclerView, 0), false));
        assertTrue(villages.villages.size() >= 2);
    }

    @Test
    public void missingDataOpensEmptyLists() {
        DIstrictActivity bihar = open(DIstrictActivity.class, intent(DIstrictActivity.class, "contactName", "Bihar"));
        // Bihar yields no districts, yet the title still shows the state name from the extra.
        assertEquals("Bihar", ((TextView) bihar.findViewById(R.id.counter_text)).getText().toString());
        assertEquals(0, bihar.recyclerView.getAdapter().getItemCount());
        // An intent with no extra at all also gives an empty list rather than a crash.
        SubDisActivity noDistrict = open(SubDisActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubDisActivity.class));
        assertEquals(0, noDistrict.recyclerView.getAdapter().getItemCount());
        // no district was saved, so the village screen has no file to read
        VillageActivity villages = open(VillageActivity.class, intent(VillageActivity.class, "cityName", "Pernem"));
        assertEquals(0, villages.recyclerView.getAdapter().getItemCount());
        // The back image finishes the activity.
        villages.findViewById(R.id.imgBack).performClick();
        assertTrue(villages.isFinishing());
    }
}
