/*
 * Searches post offices by a term passed in the starting intent and shows the matches as a list
 * that keeps loading as it scrolls. The scroll listener calls loadNextPage when the last row is
 * visible, no load is running and the server has not reported the last page; PinSearchTask then
 * fetches the page numbered by the page field, appends its rows and advances page. Typing in the
 * search box updates searchTerm and, after a one-second pause, runs a DelayedTask on the main
 * thread through SearchListener's timer. The fields loading, page, lastPage and searchTerm are
 * read and written both on the main thread and in the task's background work.
 */
package com.bralevex.world.all_village_map.codes;

import android.annotation.SuppressLint;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bralevex.world.all_village_map.R;

import app.mapclick.BackClickListener;

import app.pincode.DelayedTask;
import app.pincode.ListItemClickListener;
import app.pincode.PinLookup;
import app.pincode.ItemRowAdapter;
import app.pincode.ListItem;

import helpers.AdHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PinSearchActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = ContextWrapper.MODE_PRIVATE;

    public ArrayList<ListItem> results;
    public ItemRowAdapter resultsAdapter;
    public ListView resultsList;
    public ProgressBar progressBar;
    public EditText searchBox;
    public ImageView backButton;
    public String searchTerm;

    /**
     * Set to "yes" once the server's current_page equals its last_page; from then on scrolling
     * requests nothing more.
     */
    public String lastPage = "no";
    public boolean loading = false;
    /**
     * Next page to request; starts at 1 and goes up by one after each response that parses.
     */
    public int page = 1;

    @Override
    public void onBackPressed() { super.onBackPressed(); }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the layout file as the content view.
        setContentView(R.layout.activity_pin_search);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The starting intent must carry extras; getExtras() returns null otherwise and this line
        // would throw.
        searchTerm = extras.getString("search_term");

        TextView counterText = findViewById(R.id.counter_text);
        counterText.setText("Search");

        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));

        searchBox = findViewById(R.id.editTextSearch);
        // The text is set before the watcher is added at the end of onCreate, so filling in the
        // initial term does not start a delayed search.
        searchBox.setText(searchTerm);

        // Must run before the listeners below, because it is what assigns resultsList.
        setupList();

        // Assigned before the scroll listener is attached, since any PinSearchTask shows and hides
        // this bar.
        progressBar = findViewById(R.id.progressBar);

        resultsList.setOnItemClickListener(new ListItemClickListener(this));

        resultsList.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) { }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // On an empty list 0 + 0 == 0, so the check passes and the first page is requested
                // through this same path.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // loading is set as a task starts, so further scroll callbacks wait for it.
                    if (!loading && lastPage.equals("no")) {
                        loadNextPage();
                    }
                }
            }
        });

        searchBox.addTextChangedListener(new SearchListener());
    }

    public class SearchListener implements TextWatcher {
            public final PinSearchActivity activity = PinSearchActivity.this;
            public  Timer timer=new Timer();
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change replaces the pending timer. A cancelled Timer cannot
                // schedule again, so a new one is made, and SearchTimerTask fires only after one
                // second with no further typing. An emptied box schedules nothing and leaves any
                // pending task in place.
                if(s.length() != 0) {
                    searchTerm = searchBox.getText().toString();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new SearchTimerTask(), 1000);
                }
            }
            @Override public void afterTextChanged(Editable s) { }
            @Override public void beforeTextChanged(CharSequence s, int start,int count, int after) {}

        public class SearchTimerTask extends TimerTask {
                        public final SearchListener listener = SearchListener.this;
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's own thread, so the work is posted to
                            // the main thread, with this task passed to DelayedTask.
                            runOnUiThread(new DelayedTask(this));
                        }
        }
    }

    public void loadNextPage() {
        if (AdHelper.isNetworkAvailable(getApplicationContext())) {
            // Each call starts a new task, which marks loading in onPreExecute so the scroll check
            // skips further calls meanwhile.
            new PinSearchTask().execute();
        } else {
            Toast.makeText(PinSearchActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Creates a new empty results list bound to a new adapter, so calling it again drops whatever
     * was shown before.
     */
    public void setupList() {
        results = new ArrayList<>();
        resultsAdapter = new ItemRowAdapter(this, results);
        resultsList = findViewById(R.id.listViewSearch);
        resultsList.setAdapter(resultsAdapter);
    }

    //Load PIN Code
    @SuppressLint("StaticFieldLeak")
    public class PinSearchTask extends AsyncTask<Void,Void,Void> {
        // Rows are gathered here off the main thread and join the list in onPostExecute.
        public final ArrayList<ListItem> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loading = true;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Uri.encode escapes the term; with page 2 and the term "new town" the path ends in
            // page=2&q=new%20town.
            JSONObject json = PinLookup.fetchPinCode("pincode-search?data=1&page=" + page + "&q=" + Uri.encode(searchTerm));
            if(json != null){
                try{
                    if (json.length() > 0){
                        JSONObject data = json.getJSONObject("data");
                        JSONArray postOffices = data.getJSONArray("data");
                        String currentPage = data.getString("current_page");

                        // Pages are compared as strings: current_page "3" and last_page "3" set
                        // lastPage, and no later scroll loads again.
                        if (currentPage.equals(data.getString("last_page"))){
                            lastPage = "yes";
                        }

                        int numResults = postOffices.length();

                        if (numResults > 0){
                            for (int i = 0; i < numResults; i++) {
                                JSONObject post = postOffices.getJSONObject(i);
                                String postOfficeName = post.getString("officename");
                                String districtName = post.getString("districtname");
                                String pincode = post.getString("pincode");
                                JSONObject jsState = post.getJSONObject("state");
                                String stateSlug = jsState.getString("slug");
                                ListItem result = new ListItem();
                                result.name = postOfficeName + " - " + pincode;
                                // Spaces in the whole path become underscores: slug "ab", district
                                // "North Dist" and office "Main Road" give
                                // "ab/North_Dist/Main_Road".
                                result.code = (stateSlug + "/" + districtName + "/" +postOfficeName).replace(" ", "_");
                                rows.add(result);
                            }
                        }
                        page++;
                        // A page that parses, with rows or none, lets the next one load; a null
                        // response or a parse error leaves loading set, so paging stops there.
                        loading = false;
                    }
                }catch (JSONException e)
                {
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // results keeps earlier pages, so the toast shows only when nothing has loaded at all,
            // not when a later page is empty.
            results.addAll(rows);
            progressBar.setVisibility(View.GONE);
            if (results.size()>0) {
                resultsAdapter.notifyDataSetChanged();
            }else {
                Toast.makeText(PinSearchActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
