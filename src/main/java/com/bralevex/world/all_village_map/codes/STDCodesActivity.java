/*
 * Lists STD codes with their city names from a bundled SQLite database named "locatordatabase" and
 * filters them as the user types. The first onCreate that finds no shared AssetDatabaseHelper
 * instance checks whether the database can be opened, copies it from assets if it cannot, and
 * creates the shared helper and connection. Each onCreate then reopens the shared connection,
 * reads every row of the stdcodes table into CodeEntry objects and closes the cursor. The search
 * field's watcher rebuilds the adapter's items from its arraylist, matching the query against code
 * or city text, case-insensitively in the default locale.
 */
package com.bralevex.world.all_village_map.codes;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevex.world.all_village_map.R;

import androidx.appcompat.app.AppCompatActivity;

import app.pincode.AssetDatabaseHelper;
import app.pincode.CodeEntry;
import app.pincode.CodeListAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class STDCodesActivity extends AppCompatActivity {
    public CodeListAdapter adapter;
    public ListView listView;
    public EditText searchField;
    public ArrayList<CodeEntry> stdCodes = new ArrayList<>();
    public ImageView backButton;
    public static final int defaultValue = 0;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("SetTextI18n")

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_std_codes);
        TextView toolbarTitle = (TextView) findViewById(R.id.counter_text);
        toolbarTitle.setText("STD Codes");

        backButton = (ImageView) findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(view -> onBackPressed());
        // The helper, database and cursor are static, so this setup runs once per process, on the
        // first onCreate that finds no instance.
        if (AssetDatabaseHelper.instance == null) {

            SQLiteDatabase db = null;
            try {
                // Opening read-only only tests whether the database file exists. db stays non-null
                // after close, so dbExist records whether the open succeeded.
                db = SQLiteDatabase.openDatabase(AssetDatabaseHelper.databasePath(this, "locatordatabase"), null, SQLiteDatabase.OPEN_READONLY);
                db.close();
            } catch (SQLiteException e) {
                //database does't exist yet.
                System.out.println("locatordatabase does not exists");
            }

            boolean dbExist = db != null ? true : false;

            if (!dbExist) {

                try {
                    // A failed copy is only printed, and setup carries on to create the helper.
                    AssetDatabaseHelper.copyFromAssets(STDCodesActivity.this, "locatordatabase");
                } catch (IOException e) {
                    System.out.println("locatordatabase does not exists ");
                }

            }
            AssetDatabaseHelper.instance = new AssetDatabaseHelper(this, "locatordatabase", null, 1);

            AssetDatabaseHelper.database = AssetDatabaseHelper.instance.getWritableDatabase();
            System.out.println("instance of  locatordatabase created ");
        }

        AssetDatabaseHelper databaseHelper = AssetDatabaseHelper.instance;
        listView = (ListView) findViewById(R.id.area_list);


        stdCodes = new ArrayList<>();
        stdCodes.clear();
        Cursor areaCursor = AssetDatabaseHelper.cursor;
        try {

            // The shared database is closed and reopened on every visit before the query runs.
            if (AssetDatabaseHelper.database.isOpen()) {
                AssetDatabaseHelper.database.close();
            }
            AssetDatabaseHelper.database = AssetDatabaseHelper.instance.getWritableDatabase();
            AssetDatabaseHelper.cursor = null;


            // A query error is only printed; the cursor then stays null and the empty branch below
            // runs.
            AssetDatabaseHelper.cursor = AssetDatabaseHelper.database.rawQuery(" SELECT * FROM stdcodes ", null);
        } catch (Exception e) {
            System.out.println("DB ERROR  " + e.getMessage());
            e.printStackTrace();
        }
        areaCursor = AssetDatabaseHelper.cursor;


        // A null or empty result still installs an adapter on the empty list, so the search
        // watcher below has an adapter to filter.
        if (areaCursor == null || areaCursor.getCount() == 0 || !areaCursor.moveToFirst()) {
            adapter = new CodeListAdapter(this, stdCodes);
            listView.setAdapter(adapter);
        } else {
            do {
                CodeEntry stdCodeEntryObject = new CodeEntry();
                // Columns are looked up by name, so the order of columns in the table does not
                // matter.
                stdCodeEntryObject.numberCode = areaCursor.getString(areaCursor.getColumnIndex("stdcode"));
                stdCodeEntryObject.stdName = areaCursor.getString(areaCursor.getColumnIndex("city"));

                stdCodes.add(stdCodeEntryObject);
            } while (areaCursor.moveToNext());
            adapter = new CodeListAdapter(this, stdCodes);
            listView.setAdapter(adapter);
        }
        // The rows are copied out above, so the cursor is not needed any more.
        if (areaCursor != null) {
            areaCursor.close();
        }

        searchField = (EditText) findViewById(R.id.area_search);
        searchField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                CodeListAdapter codeAdapter = STDCodesActivity.this.adapter;
                String query = STDCodesActivity.this.searchField.getText().toString();
                String lowerQuery = query.toLowerCase(Locale.getDefault());
                // Items are rebuilt from arraylist on each edit, so deleting characters widens the
                // results again.
                codeAdapter.items.clear();
                // An empty query restores every entry.
                if (lowerQuery.length() == 0) {
                    codeAdapter.items.addAll(codeAdapter.arraylist);
                } else {

                    for (CodeEntry stdCodeEntryObject : codeAdapter.arraylist) {
                        if (stdCodeEntryObject.numberCode.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                            codeAdapter.items.add(stdCodeEntryObject);
                        } else if (stdCodeEntryObject.stdName.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                            codeAdapter.items.add(stdCodeEntryObject);
                        }
                    }


                }
                codeAdapter.notifyDataSetChanged();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });


    }
}
