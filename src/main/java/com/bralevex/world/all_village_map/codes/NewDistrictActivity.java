/*
 * Shows the districts of one state, fetched from a web endpoint, in a ListView with a banner and
 * an interstitial. The intent extras give the endpoint base in "key" and the title in "name". When
 * the network is available, DistrictLoadTask shows a progress dialog and fetches apiUrl +
 * "?data=1" through PinLookup off the main thread. It turns each district into a ListItem with a
 * name and a path-like code. Back on the main thread, the rows join districts and ItemRowAdapter
 * is told to refresh; with no rows, a toast says nothing was found. Row taps go to
 * ListItemClickListener.
 */
package com.bralevex.world.all_village_map.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

import app.mapclick.BackClickListener;
import app.pincode.ItemRowAdapter;
import app.pincode.ListItem;
import app.pincode.ListItemClickListener;
import app.pincode.NewDistrictLoadCallback;
import app.pincode.PinLookup;
import helpers.AdHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewDistrictActivity extends AppCompatActivity {
    public static final int defaultMode = 0;
    public TextView titleText;
    public boolean bannerRetried;
    public ImageView backButton;
    public ArrayList<ListItem> districts;
    public ItemRowAdapter districtAdapter;
    public ListView listView;
    public ProgressDialog progressDialog;
    public String apiUrl;
    public Intent intent;
    public InterstitialAd interstitialAd;
    public SharedPreferences preferences;
    public int launchCount;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_new);
        preferences = getPreferences(MODE_PRIVATE);
        launchCount = preferences.getInt(null, 1);
        loadBannerAd(AdHelper.getAdUnitId(this, "third_banner"));
        progressDialog = new ProgressDialog(NewDistrictActivity.this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        String interstitialId = AdHelper.getAdUnitId(this, "third_interstitial");
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(this, interstitialId, new AdRequest(requestBuilder), new NewDistrictLoadCallback(this));
        titleText = findViewById(R.id.counter_text);
        titleText.setSelected(true);
        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));
        // Callers must pass extras: getExtras() returns null without them, and the next line would
        // then throw.
        Bundle bundle = getIntent().getExtras();
        int stateId = bundle.getInt("id");
        // Base URL for the background request; the task appends the query string to it.
        apiUrl = bundle.getString("key");
        String stateName = bundle.getString("name");
        titleText.setText(stateName);
        districts = new ArrayList<>();
        // The adapter holds the same districts list that the task later fills, so one
        // notifyDataSetChanged is enough to show the rows.
        districtAdapter = new ItemRowAdapter(NewDistrictActivity.this, districts);
        listView = findViewById(R.id.listView);
        listView.setAdapter(districtAdapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));
        // Without a network connection no task runs, and the list stays empty apart from the
        // toast.
        if (AdHelper.isNetworkAvailable(getApplicationContext())) {
            new DistrictLoadTask().execute();
        } else {
            Toast.makeText(NewDistrictActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void loadBannerAd(String bannerAdId) {
        RelativeLayout container = findViewById(R.id.adView);
        BaseAdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerAdId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The failed banner is taken out, and a fresh one is asked for once per screen.
                container.removeView(adView);
                if (!bannerRetried) {
                    bannerRetried = true;
                    loadBannerAd(AdHelper.getAdUnitId(NewDistrictActivity.this, "third_banner"));
                }
            }
        });
        container.addView(adView);

        final AdRequest.Builder builder = new AdRequest.Builder();
        final AdRequest adRequest = new AdRequest(builder);
        adView.loadAd(adRequest);
    }

    /**
     * An inner class, not a static one, so it can reach apiUrl, districts and districtAdapter of
     * the enclosing activity.
     */
    @SuppressLint("StaticFieldLeak") public class DistrictLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * The task's own dialog, separate from the activity's progressDialog field; it is shown in
         * onPreExecute and dismissed in onPostExecute.
         */
        public ProgressDialog progressDialog;
        // Districts are gathered here off the main thread and join the list in onPostExecute.
        public final ArrayList<ListItem> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(NewDistrictActivity.this, R.style.MyDialog);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Getting District Details");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... unused) {
            // A null result skips parsing, and onPostExecute then shows "No Data Found".
            JSONObject jsonObject = PinLookup.fetchPinCode(apiUrl + "?data=1");
            if (jsonObject != null) {
                try {
                    // An empty object is skipped. Otherwise the response needs a "data" array and
                    // a "state" object with a "slug" string.
                    if (jsonObject.length() > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        JSONObject stateObject = jsonObject.getJSONObject("state");
                        String stateSlug = stateObject.getString("slug");


                        int lenArray = jsonArray.length();
                        if (lenArray > 0) {
                            for (int jIndex = 0; jIndex < lenArray; jIndex++) {
                                JSONObject innerObject = jsonArray.getJSONObject(jIndex);
                                String districtName = innerObject.getString("districtname");
                                ListItem listItem = new ListItem();
                                listItem.name = districtName;
                                // Example: slug "uttar-pradesh" and district "Sant Kabir Nagar"
                                // give the code "uttar-pradesh/Sant_Kabir_Nagar". Spaces in the
                                // slug are replaced too, and only spaces are changed.
                                String districtSlug = stateSlug + "/" + districtName;
                                districtSlug = districtSlug.replace(" ", "_");
                                listItem.code = districtSlug;
                                rows.add(listItem);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A JSON error is only logged. Rows parsed before it stay in rows and are
                    // still shown.
                    Log.i("TAG", new StringBuilder("").append(e.getLocalizedMessage()).toString());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            progressDialog.dismiss();
            // Rows are merged on the main thread here, never in doInBackground, so the adapter's
            // list changes only on the UI thread.
            districts.addAll(rows);
            if (districts.size() > 0) {
                districtAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(NewDistrictActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }

        }

    }
}
