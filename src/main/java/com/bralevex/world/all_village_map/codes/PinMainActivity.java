/*
 * Shows the list of Indian states fetched from the pin code service, with a banner and an
 * interstitial ad around it. onCreate reads a counter from the activity's private preferences,
 * starts both ad loads, wires the back button and the list, and then runs StateLoadTask only when
 * the network is reported available. StateLoadTask parses the response's data array into its own
 * rows list on a background thread, then hands them to the shared states list on the main thread
 * and tells the adapter bound to that list to redraw. Taps on rows go to ListItemClickListener,
 * which is given this activity and so can reach its public fields.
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
import android.widget.EditText;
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

import app.pincode.PinMainLoadCallback;
import app.pincode.ListItemClickListener;
import app.pincode.PinLookup;
import app.pincode.PlaceItem;
import app.pincode.PlaceRowAdapter;

import helpers.AdHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PinMainActivity extends AppCompatActivity {

    public TextView counterText;
    /**
     * Set on the first banner failure, so loadBanner retries at most once for the life of this
     * activity instance.
     */
    public boolean bannerRetried;
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    /**
     * Read from preferences in onCreate, falling back to 1 when nothing is stored.
     */
    public int savedCount;
    /**
     * Private mode keeps the preferences file readable by this app only.
     */
    public static final int DEFAULT_MODE = ContextWrapper.MODE_PRIVATE;
    public SharedPreferences prefs;

    public PlaceRowAdapter stateAdapter;
    /**
     * Backing list of stateAdapter; it starts empty and in this class is filled only in
     * StateLoadTask.onPostExecute, so the adapter must be notified after each addAll.
     */
    public ArrayList<PlaceItem> states = new ArrayList<>();
    public ListView listView;
    public ImageView backButton;
    public Intent intent;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the layout file as the content view.
        setContentView(R.layout.activity_pin_main);

        prefs = getPreferences(DEFAULT_MODE);
        savedCount = prefs.getInt(null, 1);

        String adUnitId = AdHelper.getAdUnitId(PinMainActivity.this, "second_banner");
        loadBanner(adUnitId);

        // Built and given its message here but not shown in this class; like interstitialAd it is
        // public, so code handed this activity can reach it.
        progressDialog = new ProgressDialog(PinMainActivity.this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");

        adUnitId = AdHelper.getAdUnitId(PinMainActivity.this, "third_interstitial");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        // The loaded ad is delivered to PinMainLoadCallback asynchronously, so interstitialAd
        // may still be null while the list is already usable.
        InterstitialAd.load(this, adUnitId, request, new PinMainLoadCallback(this));

        counterText = findViewById(R.id.counter_text);
        counterText.setSelected(true);

        EditText searchText = findViewById(R.id.editTextSearch);

        counterText.setText("India States");

        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));

        // The adapter holds this same states list object, so rows added to it later appear once
        // notifyDataSetChanged is called.
        stateAdapter = new PlaceRowAdapter(PinMainActivity.this,states);
        listView = findViewById(R.id.listView);
        listView.setAdapter(stateAdapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));

        // First List
        if (AdHelper.isNetworkAvailable(getApplicationContext())) {
            // Without a network no task runs, and the list stays empty with only the toast shown;
            // nothing in this class tries again later.
            new PinMainActivity.StateLoadTask().execute();
        } else {
            Toast.makeText(PinMainActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }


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
                    String adUnitId = AdHelper.getAdUnitId(PinMainActivity.this, "second_banner");
                    loadBanner(adUnitId);
                }
            }
        });
        framelayout.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);
    }


    //Load State
    @SuppressLint("StaticFieldLeak")
    public class StateLoadTask extends AsyncTask<Void,Void,Void>{
        /**
         * A dialog per task, separate from the activity's progressDialog field, so dismissing it
         * leaves that one alone.
         */
        public ProgressDialog progressDialog;
        // States are gathered here off the main thread and join the list in onPostExecute.
        public final ArrayList<PlaceItem> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(PinMainActivity.this,R.style.MyDialog);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Getting State Details");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // Runs off the main thread; rows is appended to here and moved into states in
            // onPostExecute after this returns.
            JSONObject json = PinLookup.fetchPinCode("states-india?data=1");
            if(json != null){
                try{
                    // An empty object counts as no data. A missing "data" key or row field throws
                    // JSONException, which is only logged, and rows keeps any items added before
                    // the throw.
                    if (json.length() > 0){
                        JSONArray responseData = json.getJSONArray("data");
                        int numResults = responseData.length();

                        if (numResults > 0){
                            for (int i = 0; i < numResults; i++) {
                                PlaceItem item = new PlaceItem();
                                JSONObject jsData = responseData.getJSONObject(i);
                                String name = jsData.getString("name");
                                String shortName = jsData.getString("short_name");
                                // For example, name "Alpha" and short_name "AL" give the label
                                // "Alpha (AL)".
                                String displayName = name+" ("+shortName+")";
                                String key = jsData.getString("short_name");
                                String slug = jsData.getString("slug");

                                item.name = displayName;
                                // The slug, not the short name, is stored as the row's key.
                                item.key = slug;
                                rows.add(item);
                            }
                        }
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
            // The dialog is dismissed before the empty check, so it also closes when the fetch
            // failed.
            progressDialog.dismiss();
            states.addAll(rows);
            // states starts empty and the task runs once per onCreate, so a size of zero means
            // this fetch produced no rows.
            if (states.size()>0) {
                stateAdapter.notifyDataSetChanged();
            }else {
                Toast.makeText(PinMainActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
