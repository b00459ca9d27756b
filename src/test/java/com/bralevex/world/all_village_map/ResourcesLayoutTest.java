/*
 * Checks that the bundled resources and data match what the app's code looks up. One test inflates
 * each listed layout under AppTheme and asserts every id exists with the expected view type. The
 * map layout is hosted in a real activity because it holds a fragment. The other test walks the
 * JSON assets from country.json to each state file and each district file, checking that counts
 * stored at each level equal the sizes of the level below. It then copies the bundled SQLite asset
 * to the cache dir and reads its stdcodes table.
 */
package com.bralevex.world.all_village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hlab.fabrevealmenu.view.FABRevealMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResourcesLayoutTest {
    /**
     * Short aliases for view classes keep the LAYOUTS rows compact; each is the type half of an
     * (id, type) pair.
     */
    private static final Class<?> TV = TextView.class, IV = ImageView.class, CV = CardView.class,
            RL = RelativeLayout.class, FL = FrameLayout.class, LV = ListView.class, ET = EditText.class,
            RV = RecyclerView.class;
    /**
     * T and B are the title text and back image ids that most screen layouts share.
     */
    private static final int T = R.id.counter_text, B = R.id.imgBack;

    /** Each row: a layout, then (id, type) pairs of the views its screen or adapter looks up. */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_splash, R.id.coordinator, CoordinatorLayout.class},
            {R.layout.activity_start, R.id.coordinator, CoordinatorLayout.class, R.id.cv_start, CV,
                    R.id.rel_rate, RL, R.id.rel_policy, RL, R.id.google_native_lay1, FL},
            {R.layout.dialog_exit, R.id.google_native_lay1, FL, R.id.lout_exit, RL, R.id.lout_rate, RL},
            {R.layout.activity_main, T, TV, B, IV, R.id.google_native_lay1, FL, R.id.cv_state, CV,
                    R.id.cv_location, CV, R.id.cv_codes, CV, R.id.cv_nearby, CV},
            {R.layout.activity_state, T, TV, B, IV, R.id.recy_list, RV, R.id.adView, RL},
            {R.layout.state_item, R.id.state_card, CV, R.id.state_name, TV, R.id.state_code, TV,
                    R.id.state_in_hindi, TV, R.id.state_image, IV},
            {R.layout.district_item, R.id.state_card, CV, R.id.state_name, TV, R.id.state_code, TV},
            {R.layout.activity_location_details, T, TV, B, IV, R.id.google_native_lay1, FL, R.id.tv_latitude, TV,
                    R.id.tv_longitude, TV, R.id.fieldCity, TV, R.id.fieldState, TV, R.id.fieldCountry, TV,
                    R.id.cv_search, CV},
            {R.layout.activity_codes, T, TV, B, IV, R.id.google_native_lay1, FL, R.id.cv_std, CV, R.id.cv_pin, CV},
            {R.layout.activity_std_codes, T, TV, B, IV, R.id.area_list, LV, R.id.area_search, ET},
            {R.layout.custom_std_codes, R.id.number_code, TV, R.id.std_code, TV},
            {R.layout.activity_pin_code, T, TV, B, IV, R.id.search_pin, CV, R.id.search_state, CV,
                    R.id.pin_search, ET, R.id.adView, RL},
            {R.layout.activity_pin_main, T, TV, B, IV, R.id.editTextSearch, ET, R.id.listView, LV, R.id.adView, RL},
            {R.layout.activity_district_new, T, TV, B, IV, R.id.listView, LV, R.id.adView, RL},
            {R.layout.activity_pin_search, T, TV, B, IV, R.id.editTextSearch, ET, R.id.progressBar,
                    ProgressBar.class, R.id.listViewSearch, LV},
            {R.layout.activity_post, T, TV, B, IV, R.id.listView, LV, R.id.adView, RL},
            {R.layout.layout_row_view, R.id.llPlaceSelect, RL, R.id.textViewName, TV},
            {R.layout.post_office_item, R.id.textViewName, TV, R.id.textViewDistrict, TV,
                    R.id.textViewPincode, TV, R.id.textViewState, TV},
            {R.layout.activity_nearby, T, TV, B, IV, R.id.revPlacesList, RV, R.id.editSearches, ET,
                    R.id.txtNoPlacesAvailable, TV},
    };

    private static void check(View root, Object[] row) {
        // row[0] is the layout id, used only for its entry name in failure messages. Pairs start
        // at index 1, so a row has odd length. For example, the district_item row has 7 entries
        // and i takes 1, 3, 5.
        String name = root.getResources().getResourceEntryName((Integer) row[0]);
        for (int i = 1; i < row.length; i += 2) {
            View v = root.findViewById((Integer) row[i]);
            String id = root.getResources().getResourceEntryName((Integer) row[i]);
            // The null check comes first, so a missing id fails with "<layout> lacks <id>" rather
            // than a NullPointerException on v.getClass().
            assertNotNull(name + " lacks " + id, v);
            // isInstance accepts subclasses, so a subclass of the expected type also passes.
            assertTrue(name + ": " + id + " is " + v.getClass(), ((Class<?>) row[i + 1]).isInstance(v));
        }
    }

    @Test
    public void everyScreenLayoutInflatesUnderTheAppThemeWithTheViewsItsCodeCasts() {
        Context app = RuntimeEnvironment.getApplication();
        // Ties the theme used for the wrapper below to the one the manifest gives the application.
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
        // A themed wrapper lets theme attributes in the layouts resolve. With a null root and
        // attach false, inflate returns the layout's own root view.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        for (Object[] row : LAYOUTS) {
            check(inflater.inflate((Integer) row[0], null, false), row);
        }

        // The map screen holds a fragment: it inflates inside an activity.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.create().start().get();
        host.setContentView(R.layout.activity_map_details);
        // The content frame is the search root. Here the layout id in slot 0 serves only to name
        // the layout in messages.
        check(host.findViewById(android.R.id.content), new Object[] {R.layout.activity_map_details, T, TV, B, IV,
                R.id.fab_layer, FloatingActionButton.class, R.id.fabMenu, FABRevealMenu.class});
        // The map fragment is found by the id on its tag, which the fragment manager registers
        // when the layout inflates.
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.provider_map) instanceof SupportMapFragment);
    }

    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole stream as
     * one token. An empty asset would throw NoSuchElementException.
     */
    private static String read(AssetManager assets, String name) throws Exception {
        try (InputStream in = assets.open(name); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void bundledDataChainsFromStatesToVillagesAndStdCodes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AssetManager assets = app.getAssets();
        JSONArray states = new JSONArray(read(assets, "country.json"));
        // One state per image of StateAdapter's chain, each image of its own colour.
        assertEquals(35, states.length());
        // Collects the pixel at (1, 1) of every drawable named s_. A set of 35 means 35 such
        // images that differ at that pixel.
        Set<Integer> colours = new HashSet<>();
        for (Field field : R.drawable.class.getFields()) {
            if (field.getName().startsWith("s_")) {
                // The cast assumes every s_ drawable is a bitmap. A shape or vector drawable with
                // that prefix would throw ClassCastException.
                Bitmap bitmap = ((BitmapDrawable) app.getDrawable(field.getInt(null))).getBitmap();
                colours.add(bitmap.getPixel(1, 1));
            }
        }
        assertEquals(35, colours.size());
        // Fixed positions pin the array's order as well as its size.
        assertEquals("Delhi", states.getJSONObject(24).getString("stateName"));
        assertEquals("West Bengal", states.getJSONObject(34).getString("stateName"));

        // District names found in more than one state. Their files are named "<district>-<state>",
        // for example district/Aurangabad-Maharashtra.json, while the array key inside stays the
        // bare district name.
        String[] shared = {"Aurangabad", "Bilaspur", "East", "Hamirpur", "North", "Raigarh", "South", "West"};
        int files = 0;
        for (int s = 0; s < states.length(); s++) {
            String state = states.getJSONObject(s).getString("stateName");
            for (String key : new String[] {"stateCode", "stateName", "statehindi"}) {
                assertTrue(state + " " + key, states.getJSONObject(s).has(key));
            }
            String text;
            // A state with no file of its own is skipped rather than failed, so only bundled
            // states are walked.
            try {
                text = read(assets, state + ".json");
            } catch (java.io.IOException missing) {
                continue;
            }
            // Each file's object keys its array by the same name used to open it: state name, then
            // district name, then cityName.
            JSONArray districts = new JSONObject(text).getJSONArray(state);
            assertTrue(state, districts.length() >= 2);
            for (int d = 0; d < districts.length(); d++) {
                String district = districts.getJSONObject(d).getString("disName");
                String file = district;
                for (String name : shared) {
                    if (name.equals(district)) {
                        file = district + "-" + state;
                    }
                }
                JSONArray subs = new JSONObject(read(assets, "district/" + file + ".json")).getJSONArray(district);
                assertTrue(file, subs.length() >= 2);
                int total = 0;
                for (int c = 0; c < subs.length(); c++) {
                    JSONObject sub = subs.getJSONObject(c);
                    // A sub-district's cityCode string must equal the length of its village array;
                    // a cityCode of "5" needs five villages.
                    int villages = sub.getJSONArray(sub.getString("cityName")).length();
                    assertEquals(file, Integer.parseInt(sub.getString("cityCode")), villages);
                    total += villages;
                }
                // disCode must equal the village total over all sub-districts. For example,
                // sub-districts of 5 and 4 villages need disCode "9".
                assertEquals(file, Integer.parseInt(districts.getJSONObject(d).getString("disCode")), total);
                files++;
            }
        }
        // At least six district files must be walked, so skipping every state cannot pass.
        assertTrue(files >= 6);

        // SQLite opens only real files, so the asset is copied into the cache dir first. The loop
        // ends when read returns -1 at end of stream.
        File db = new File(app.getCacheDir(), "std.db");
        try (InputStream in = assets.open("locatordatabase"); FileOutputStream out = new FileOutputStream(db)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // getColumnIndex finds columns by name. The first row must be Delhi with code 11, and
        // finally closes the database even when an assertion fails.
        try (Cursor cursor = sql.rawQuery(" SELECT * FROM stdcodes ", null)) {
            assertTrue(cursor.getCount() >= 20);
            assertTrue(cursor.moveToFirst());
            assertEquals("11", cursor.getString(cursor.getColumnIndex("stdcode")));
            assertEquals("Delhi", cursor.getString(cursor.getColumnIndex("city")));
        } finally {
            sql.close();
        }
    }
}
