/*
 * Lists the post offices under a path taken from the starting intent, page by page as the user
 * scrolls, with a banner and an interstitial ad. onCreate uses the "key" extra as baseUrl and the
 * "name" extra as the title, then sets up the list; pages are fetched only from the scroll
 * listener, which starts PostOfficeLoadTask when the last row is visible, no load is running, the
 * last page has not been reached and the network is reported available. Each task requests the
 * page named by the page field, adds its rows to items on the main thread and advances page, so
 * loading, page and lastPage together decide whether the next request is made.
 */
package com.bralevex.world.all_village_map.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bralevex.world.all_village_map.R;

import app.ui.callbacks.BackClickListener;

import app.pincode.PinLookup;
import app.pincode.ItemRowAdapter;
import app.pincode.ListItem;
import app.pincode.ListItemClickListener;
import app.pincode.PlaceInterstitialCallback;

import helpers.AdHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceActivity extends AppCompatActivity {

    public TextView titleText;
    /**
     * Set on the first banner failure, so loadBanner retries at most once for this activity
     * instance.
     */
    public boolean bannerRetried;
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    public int savedCount;
    /**
     * Private mode keeps the preferences file readable by this app only.
     */
    public static final int DEFAULT_MODE = ContextWrapper.MODE_PRIVATE;
    public SharedPreferences prefs;

    public ItemRowAdapter adapter;
    /**
     * Created empty in onCreate and handed to the adapter; each page's rows are appended here, so
     * earlier pages stay listed.
     */
    public ArrayList<ListItem> items;
    public ListView listView;
    public ImageView backButton;
    public Intent intent;

    public boolean loading = false;
    public int page = 1;
    /**
     * Path of the current place, used both as the request prefix and as the start of each row's
     * code.
     */
    public String baseUrl;

    public String lastPage = "no";
    /**
     * Starts empty; while it stays empty, requests carry no "s" parameter.
     */
    public String searchTerm= "";

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the layout file as the content view.
        setContentView(R.layout.activity_district_new);

        prefs = getPreferences(DEFAULT_MODE);
        // Falls back to 1 when nothing is stored under this key.
        savedCount = prefs.getInt(null, 1);

        String adUnitId = AdHelper.getAdUnitId(PlaceActivity.this, "third_banner");
        loadBanner(adUnitId);

        // Built and given its message here but not shown in this class; it is public, so code
        // handed this activity can reach it.
        progressDialog = new ProgressDialog(PlaceActivity.this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");

        adUnitId = AdHelper.getAdUnitId(PlaceActivity.this, "third_interstitial");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        // The ad arrives through the callback at some later point, so interstitialAd may still be
        // null while the list is in use.
        InterstitialAd.load(this, adUnitId, request, new PlaceInterstitialCallback(this));

        titleText = findViewById(R.id.counter_text);
        titleText.setSelected(true);

        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));

        // The starting intent must carry extras with "key" and "name"; getExtras() returns null
        // otherwise and the next line would throw.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        String key = extras.getString("key");
        String name = extras.getString("name");
        baseUrl = key;
        titleText.setText(name);

        items = new ArrayList<>();
        adapter = new ItemRowAdapter(PlaceActivity.this, items);
        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ListItemClickListener(this));

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // On an empty list 0 + 0 == 0, so the first page is requested through this same
                // check.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // loading is set as a task starts, so further scroll callbacks wait for it.
                    if (!loading && lastPage.equals("no")) {
                        if (AdHelper.isNetworkAvailable(getApplicationContext())) {
                            new PostOfficeLoadTask().execute();
                        } else {
                            Toast.makeText(PlaceActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Builds a standard-size banner for the given unit, adds it to the adView container and
     * requests an ad. The listener captures this particular view, so a failure removes only it
     * before the single retry.
     */
    public void loadBanner(String adUnitId) {
        RelativeLayout framelayout = findViewById(R.id.adView);
        BaseAdView adView = new AdView(this);

        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The failed banner is taken out, and a fresh one is asked for once per screen.
                framelayout.removeView(adView);
                if (!bannerRetried) {
                    bannerRetried = true;
                    String adUnitId = AdHelper.getAdUnitId(PlaceActivity.this, "third_banner");
                    loadBanner(adUnitId);
                }
            }
        });
        framelayout.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);
    }

    //Load Post Office
    @SuppressLint("StaticFieldLeak")
    public class PostOfficeLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * A dialog per task, separate from the activity's progressDialog field, shown for each
         * page load.
         */
        public ProgressDialog progressDialog;
        // Rows are gathered here off the main thread and join the list in onPostExecute.
        public final ArrayList<ListItem> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loading = true;
            progressDialog = new ProgressDialog(PlaceActivity.this, R.style.MyDialog);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Getting Post Offices");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            JSONObject json;
            Log.v("test", searchTerm);
            if (!searchTerm.equals("")) {
                // A non-empty searchTerm is appended as it stands after "s=", for example
                // baseUrl?data=1&page=2&s=term.
                json = PinLookup.fetchPinCode(baseUrl + "?data=1&page=" + page + "&s=" + searchTerm);
            }else {
                json = PinLookup.fetchPinCode(baseUrl + "?data=1&page=" + page);
            }
            if (json != null) {
                try {
                    if (json.length() > 0) {
                        JSONObject data = json.getJSONObject("data");
                        JSONArray postOffices = data.getJSONArray("data");
                        String currentPage = data.getString("current_page");
                        Log.v("test", data.getString("current_page"));
                        Log.v("test", data.getString("last_page"));
                        Log.v("test", lastPage);
                        // Pages are compared as strings: current_page "5" and last_page "5" set
                        // lastPage to "yes", and scrolling stops loading.
                        if (currentPage.equals(data.getString("last_page"))) {
                            lastPage = "yes";
                        }

                        int numResults = postOffices.length();

                        if (numResults > 0) {
                            for (int i = 0; i < numResults; i++) {
                                JSONObject post = postOffices.getJSONObject(i);
                                String postOfficeName = post.getString("officename");
                                String pincode = post.getString("pincode");
                                ListItem result = new ListItem();
                                result.name = postOfficeName + " - " + pincode;
                                // Spaces in baseUrl and in the office name both become
                                // underscores: "ab/north" and "Main Road" give
                                // "ab/north/Main_Road".
                                result.code = (baseUrl + "/" + postOfficeName).replace(" ", "_");
                                rows.add(result);
                            }
                        }
                        page++;
                        // A page that parses, with rows or none, lets the next one load; a null
                        // response or a parse error leaves loading set, so paging stops there.
                        loading = false;
                    }
                } catch (JSONException e) {
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed first, so it also closes when the fetch or the parse failed.
            progressDialog.dismiss();
            items.addAll(rows);
            // items includes earlier pages, so the toast appears only when nothing has loaded yet,
            // not when a later page comes back empty.
            if (items.size()>0) {
                adapter.notifyDataSetChanged();
            }else {
                Toast.makeText(PlaceActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
