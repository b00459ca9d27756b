/*
 * Checks the STD codes list against the bundled locatordatabase asset. Before each test the asset
 * is copied to a temp file and its stdcodes rows are read directly with SQLite. expected() filters
 * those rows by a case-insensitive substring match on code or city, and shown() reads what the
 * screen's adapter holds. Both give "code|city" strings, so the two lists compare in order. A
 * second test checks that a later visit reopens the copy the app made in its database folder.
 */
package com.bralevex.world.all_village_map.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bralevex.world.all_village_map.R;

import app.pincode.AssetDatabaseHelper;
import app.pincode.CodeEntry;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CodesStdCodesTest {
    /**
     * Rows as [stdcode, city] in query order. At least three are needed because the tests pick
     * rows 1 and 2.
     */
    private final List<String[]> bundled = new ArrayList<>();

    @Before
    public void readBundledRows() throws Exception {
        // the screen keeps its helper for the process; each test has a fresh app folder
        AssetDatabaseHelper.instance = null;
        // SQLite opens a file path, not an asset stream, so the asset is copied out to a temp file
        // first.
        File copy = File.createTempFile("stdcodes", ".db");
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("locatordatabase")) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT stdcode, city FROM stdcodes", null)) {
            while (c.moveToNext()) {
                bundled.add(new String[] {c.getString(0), c.getString(1)});
            }
        }
        db.close();
        // Guards the later picks of rows 1 and 2.
        assertTrue(bundled.size() > 2);
    }

    private List<String> expected(String query) {
        // Locale.ROOT keeps lower-casing independent of the device locale. An empty query keeps
        // every row, since every string contains "".
        String q = query.toLowerCase(Locale.ROOT);
        List<String> rows = new ArrayList<>();
        for (String[] row : bundled) {
            if (row[0].toLowerCase(Locale.ROOT).contains(q) || row[1].toLowerCase(Locale.ROOT).contains(q)) {
                rows.add(row[0] + "|" + row[1]);
            }
        }
        return rows;
    }

    private static List<String> shown(STDCodesActivity activity) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = activity.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CodeEntry entry = (CodeEntry) adapter.getItem(i);
            // Built from the entry's own fields rather than the row views, so the displayed
            // leading 0 does not enter the comparison.
            rows.add(entry.numberCode + "|" + entry.stdName);
        }
        return rows;
    }

    @Test
    public void listsBundledRowsAndFiltersByCodeOrCity() {
        STDCodesActivity activity = Robolectric.buildActivity(STDCodesActivity.class).setup().get();
        assertEquals(expected(""), shown(activity));
        // Builds row 1's view directly from the adapter, so its texts can be read without a layout
        // pass.
        View row = activity.listView.getAdapter().getView(1, null, activity.listView);
        // The code is shown with a 0 put in front: a stored 141 would show as 0141.
        assertEquals("0" + bundled.get(1)[0], ((TextView) row.findViewById(R.id.number_code)).getText().toString());
        assertEquals(bundled.get(1)[1], ((TextView) row.findViewById(R.id.std_code)).getText().toString());

        String code = bundled.get(1)[0];
        // The assertions that follow read the adapter at once, so they rely on the filter applying
        // as the text changes.
        activity.searchField.setText(code);
        assertFalse(shown(activity).isEmpty());
        assertEquals(expected(code), shown(activity));

        // Upper-casing the city checks that the match ignores case.
        String city = bundled.get(2)[1].toUpperCase(Locale.ROOT);
        activity.searchField.setText(city);
        assertTrue(shown(activity).contains(bundled.get(2)[0] + "|" + bundled.get(2)[1]));
        assertEquals(expected(city), shown(activity));

        // Clearing the field brings back the full list.
        activity.searchField.setText("");
        assertEquals(expected(""), shown(activity));
    }

    @Test
    public void secondVisitReopensTheCopiedDatabase() {
        // The first visit copies the asset into the app's database folder.
        Robolectric.buildActivity(STDCodesActivity.class).setup().get().finish();
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("locatordatabase").exists());
        // The second visit must read the copy already on disk and show the same rows.
        STDCodesActivity again = Robolectric.buildActivity(STDCodesActivity.class).setup().get();
        assertEquals(expected(""), shown(again));
    }
}
