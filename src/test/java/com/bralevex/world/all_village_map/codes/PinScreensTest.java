/*
 * Walks the pincode screens against a local server whose URL reaches the app through the
 * pincode.url system property for the whole class. The path covers states, districts, paged
 * places, post office details and pincode lookups, plus search from the menu. Helpers read row
 * texts by building each adapter view, click rows, check the next started intent and its key, name
 * and type extras, and wait by idling the main looper until a condition holds. Other tests queue
 * every AsyncTask to check the adapter never runs ahead of its list, and cover the third-tap
 * dialog, retyped searches, unknown keys and a missing network.
 */
package com.bralevex.world.all_village_map.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevex.world.all_village_map.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import pincode.server.PinCodeServer;

@RunWith(RobolectricTestRunner.class)
public class PinScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, and handed to the app through the property before any screen
        // is built.
        System.setProperty("pincode.url", PinCodeServer.start());
    }

    @AfterClass
    public static void stopServer() {
        PinCodeServer.stop();
        System.clearProperty("pincode.url");
    }

    /** Idles the main looper (letting layout and posted results run) until the condition holds, bounded. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 20 ms real sleep plus 20 ms of looper time. The sleep lets
        // background threads finish; the idle runs what they posted and any layout that asks for
        // more.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test if the condition still does not hold once the rounds run out.
        assertTrue(condition.getAsBoolean());
    }

    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no recycled view builds a fresh row, so texts can be read even for rows
            // never laid out on screen.
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textViewName)).getText().toString());
        }
        return texts;
    }

    public static void click(ListView list, int position) {
        // Hands over a freshly built view for the row, since the item may not be laid out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A null expected value passes only when the extra is absent.
     */
    static void assertExtras(Intent intent, String key, String name, String type) {
        assertEquals(key, intent.getStringExtra("key"));
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(type, intent.getStringExtra("type"));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks one text of the laid-out office row and returns what it started (null when nothing). */
    static Intent tap(PostOfficeActivity post, int id) {
        // The office screen lays out a single row, and only its first child is used.
        View row = post.listView.getChildAt(0);
        row.findViewById(id).performClick();
        return shadowOf(post).getNextStartedActivity();
    }

    @Test
    public void stateToDistrictToOfficesToDetailsToPincode() throws Exception {
        PinMainActivity main = Robolectric.buildActivity(PinMainActivity.class).setup().get();
        waitUntil(() -> main.listView.getCount() == 2);
        assertEquals(Arrays.asList("Karnataka (KA)", "Kerala (KL)"), rows(main.listView));
        click(main.listView, 1);
        Intent toDistricts = next(main, NewDistrictActivity.class);
        // The state key is the lower-case state name, and no type extra is set for a district
        // list.
        assertExtras(toDistricts, "kerala", "Kerala (KL)", null);

        NewDistrictActivity districts = open(NewDistrictActivity.class, toDistricts);
        waitUntil(() -> districts.listView.getCount() == 2);
        assertEquals(Arrays.asList("Ernakulam", "Thiruvananthapuram"), rows(districts.listView));
        click(districts.listView, 0);
        Intent toPlace = next(districts, PlaceActivity.class);
        // A place key joins the state key and district with a slash.
        assertExtras(toPlace, "kerala/Ernakulam", "Ernakulam", null);

        PlaceActivity place = open(PlaceActivity.class, toPlace);
        // A paged screen may ask for the next page on a layout pass between a page's parse and its
        // rows reaching the list, so the first page is not waited for alone.
        waitUntil(() -> place.listView.getCount() >= 10);
        assertEquals("Ernakulam - 682011", rows(place.listView).get(0));
        assertEquals("Fort Kochi - 682001", rows(place.listView).get(1));
        // Selecting the last row scrolls to the end, which makes the screen load the next page
        // until all 15 rows are in.
        place.listView.setSelection(place.listView.getCount() - 1);
        waitUntil(() -> place.listView.getCount() == 15);
        assertEquals("Angamaly - 683572", rows(place.listView).get(14));
        // lastPage holds the string "yes" once the final page has arrived.
        assertEquals("yes", place.lastPage);
        click(place.listView, 1);
        Intent toOffice = next(place, PostOfficeActivity.class);
        // The office key adds the place with its space turned into an underscore: Fort Kochi
        // becomes Fort_Kochi. Type "post" marks an office lookup.
        assertExtras(toOffice, "kerala/Ernakulam/Fort_Kochi", "Fort Kochi - 682001", "post");

        PostOfficeActivity post = open(PostOfficeActivity.class, toOffice);
        waitUntil(() -> post.listView.getChildCount() == 1);
        View row = post.listView.getChildAt(0);
        assertEquals("Fort Kochi", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("Ernakulam", ((TextView) row.findViewById(R.id.textViewDistrict)).getText().toString());
        assertEquals("682001", ((TextView) row.findViewById(R.id.textViewPincode)).getText().toString());
        assertEquals("Kerala", ((TextView) row.findViewById(R.id.textViewState)).getText().toString());
        // The head office comes from the parsed data, not from any row text.
        assertEquals("Mattancherry H.O", post.postOffices.get(0).relatedHeadOffice);
        // The office already shown opens nothing; district, state and pincode open their screens.
        assertNull(tap(post, R.id.textViewName));
        assertExtras(tap(post, R.id.textViewDistrict), "kerala/Ernakulam", "Ernakulam", null);
        Intent toState = tap(post, R.id.textViewState);
        assertEquals(NewDistrictActivity.class.getName(), toState.getComponent().getClassName());
        assertExtras(toState, "kerala", "Kerala", null);
        Intent toPin = tap(post, R.id.textViewPincode);
        // A pincode opens the office screen with the pincode as both key and name, and type "pin".
        assertExtras(toPin, "682001", "682001", "pin");

        PostOfficeActivity byPin = open(PostOfficeActivity.class, toPin);
        // The same office comes back when looked up by pincode.
        waitUntil(() -> byPin.listView.getChildCount() == 1);
        assertEquals("Fort Kochi", ((TextView) byPin.listView.getChildAt(0).findViewById(R.id.textViewName)).getText().toString());
        // A pincode lookup takes each office's state, so its district and state open with whole keys.
        assertEquals("Kerala", ((TextView) byPin.listView.getChildAt(0).findViewById(R.id.textViewState)).getText().toString());
        assertExtras(tap(byPin, R.id.textViewDistrict), "kerala/Ernakulam", "Ernakulam", null);
        assertExtras(tap(byPin, R.id.textViewState), "kerala", "Kerala", null);
    }

    /**
     * Runs the screen's queued load tasks one at a time: while a task's result waits for the main
     * thread, the adapter must still hold what the list was last told of.
     */
    static void runTasks(ListView list, List<Runnable> tasks) {
        // Guards against a screen that queued no load at all.
        assertTrue(!tasks.isEmpty());
        while (!tasks.isEmpty()) {
            // Runs the task on the test thread. The check comes before idling, so it sees the
            // state while the result is still waiting on the main thread.
            tasks.remove(0).run();
            // A ListView whose adapter count changes without being notified fails on its next
            // layout. Equal counts show that rows join only when the posted result runs.
            assertEquals(list.getCount(), list.getAdapter().getCount());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(list.getCount() > 0);
    }

    @Test
    public void rowsJoinEachListOnTheMainThreadWithTheTasksResult() {
        List<Runnable> tasks = new ArrayList<>();
        // Every AsyncTask the screens start goes into this list instead of running, so the test
        // decides when each one runs.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        try {
            runTasks(Robolectric.buildActivity(PinMainActivity.class).setup().get().listView, tasks);
            runTasks(open(NewDistrictActivity.class, new Intent().putExtra("key", "kerala").putExtra("name", "Kerala")).listView, tasks);
            runTasks(open(PlaceActivity.class, new Intent().putExtra("key", "kerala/Ernakulam").putExtra("name", "Ernakulam")).listView, tasks);
            // Search results load through the same task path, here for the term 682.
            runTasks(open(PinSearchActivity.class, new Intent().putExtra("search_term", "682")).resultsList, tasks);
            runTasks(open(PostOfficeActivity.class, new Intent().putExtra("key", "682001").putExtra("name", "682001").putExtra("type", "pin")).listView, tasks);
        } finally {
            // Restores the default executor even when an assertion fails, so later tests run their
            // tasks normally.
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
    }

    /** Every third tap on a list goes through the dialog and opens the next screen a second later. */
    @Test
    public void thirdTapOpensAfterTheDialog() throws Exception {
        PinMainActivity main = Robolectric.buildActivity(PinMainActivity.class).setup().get();
        waitUntil(() -> main.listView.getCount() == 2);
        // The first two taps open at once; their intents are cleared so the third tap's result is
        // checked on its own.
        click(main.listView, 0);
        click(main.listView, 0);
        shadowOf(main).clearNextStartedActivities();
        click(main.listView, 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.progressDialog.isShowing());
        // One second of looper time covers the dialog's delay before the district screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertExtras(next(main, NewDistrictActivity.class), "kerala", "Kerala (KL)", null);
        assertTrue(!main.progressDialog.isShowing());
    }

    @Test
    public void searchPagesAndSearchesAgainAfterTyping() throws Exception {
        PinCodeActivity menu = Robolectric.buildActivity(PinCodeActivity.class).setup().get();
        menu.searchPinCard.performClick();
        // An empty search shows the warning toast and starts nothing.
        assertEquals(menu.getString(R.string.warning_search), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
        menu.pinSearchInput.setText("682");
        menu.searchPinCard.performClick();
        Intent toSearch = next(menu, PinSearchActivity.class);
        assertEquals("682", toSearch.getStringExtra("search_term"));
        // The state card's screen appears only after a second of looper time here, so the test
        // idles before reading its intent.
        menu.searchStateCard.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(menu, PinMainActivity.class);

        PinSearchActivity search = open(PinSearchActivity.class, toSearch);
        // Search results are paged as well: 10 rows first, then 12 once the end of the list is
        // reached for 682.
        waitUntil(() -> search.resultsList.getCount() >= 10);
        assertEquals("Ernakulam - 682011", rows(search.resultsList).get(0));
        search.resultsList.setSelection(search.resultsList.getCount() - 1);
        waitUntil(() -> search.resultsList.getCount() == 12);
        assertEquals("Tripunithura - 682301", rows(search.resultsList).get(11));
        click(search.resultsList, 1);
        assertExtras(next(search, PostOfficeActivity.class), "kerala/Ernakulam/Fort_Kochi", "Fort Kochi - 682001", "post");

        // Typing in the box runs a new search without leaving the screen; mysore gives a single
        // row.
        search.searchBox.setText("mysore");
        waitUntil(() -> search.resultsList.getCount() == 1);
        assertEquals(Arrays.asList("Mysore - 570001"), rows(search.resultsList));

        // After that one-page search, a new two-page search pages on to its end again.
        search.searchBox.setText("682");
        // Paging must work again after the one-page search, reaching all 12 rows.
        waitUntil(() -> search.resultsList.getCount() >= 10);
        search.resultsList.setSelection(search.resultsList.getCount() - 1);
        waitUntil(() -> search.resultsList.getCount() == 12);
        assertEquals("Tripunithura - 682301", rows(search.resultsList).get(11));
    }

    @Test
    public void unknownKeyShowsNoDataAndOfflineStaysEmpty() throws Exception {
        // An unknown district, state or pincode each ends with the No Data Found toast and an
        // empty list.
        PlaceActivity place = open(PlaceActivity.class, new Intent().putExtra("key", "kerala/Nowhere").putExtra("name", "Nowhere"));
        waitUntil(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, place.listView.getCount());
        // Clearing the toast record keeps the next wait from matching the earlier toast.
        ShadowToast.reset();
        NewDistrictActivity state = open(NewDistrictActivity.class, new Intent().putExtra("key", "atlantis").putExtra("name", "Atlantis"));
        waitUntil(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, state.listView.getCount());
        ShadowToast.reset();
        PostOfficeActivity pin = open(PostOfficeActivity.class, new Intent().putExtra("key", "999999").putExtra("name", "999999").putExtra("type", "pin"));
        waitUntil(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pin.listView.getCount());

        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the state screen shows its offline toast and loads nothing.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PinMainActivity main = Robolectric.buildActivity(PinMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Internet Connection Not Available", ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.listView.getCount());
    }
}
