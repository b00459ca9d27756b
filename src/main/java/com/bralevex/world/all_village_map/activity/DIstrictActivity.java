/*
 * Shows the districts of the state chosen on the previous screen. The state name comes from the
 * launching intent's "contactName" extra. It is saved as "stateName" in the "villageMap"
 * preferences and used to pick an asset JSON file, whose entries become PairRecord objects in a
 * one-column RecyclerView driven by DistrictAdapter. Alongside this, onCreate starts a bottom
 * banner that is rebuilt once if it fails, and an interstitial load whose outcome is handled by
 * InterstitialLoadCallback.
 */
package com.bralevex.world.all_village_map.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.world.all_village_map.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.BackClickListener;
import app.ui.callbacks.InterstitialLoadCallback;

import helpers.AdHelper;

import data.model.PairRecord;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import village.ui.DistrictAdapter;

import listeners.AdapterClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DIstrictActivity extends AppCompatActivity {
    /**
     * Receives the same PairRecord objects as districts, in the same order; only districts is
     * handed to the adapter.
     */
    public List<Object> items = new ArrayList();
    public TextView counterText;
    /**
     * Set on the first banner failure so loadBannerAd re-enters itself at most once for this
     * activity instance; a second failure only removes the view.
     */
    public boolean bannerRetried;
    public RecyclerView recyclerView;
    public ArrayList<PairRecord> districts = new ArrayList<>();
    public SharedPreferences preferences;
    public int launchCount;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state);


        String bottomBannerKey = "second_banner";
        this.loadBannerAd(AdHelper.getAdUnitId(this, bottomBannerKey));


        this.preferences = getPreferences(0);
        // Falls back to 1 when no value is stored.
        this.launchCount = preferences.getInt(null, 1);
        // Created and given its message here but not shown in this class.
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        String adId = AdHelper.getAdUnitId(this, "third_interstitial");
        AdRequest.Builder adRequest = new AdRequest.Builder();
        // The interstitial loads in the background and InterstitialLoadCallback gets the
        // result; nothing here waits for it.
        InterstitialAd.load(this, adId, new AdRequest(adRequest), new InterstitialLoadCallback(this));

        counterText = (TextView) findViewById(R.id.counter_text);

        ((ImageView) this.findViewById(R.id.imgBack)).setOnClickListener(new BackClickListener(this));
        Intent intent = getIntent();
        String title = intent.getStringExtra("contactName");
        counterText.setText(title);

        // With a null or empty title nothing is saved or parsed, so the adapter below is built
        // over an empty list and the screen shows no rows.
        if (title != null && !title.equals("")) {
            SharedPreferences pref = getSharedPreferences("villageMap", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("stateName", title).apply();
            try {
                // The asset name is the title plus ".json", and the array is read from a key equal
                // to the title, e.g. title "Goa" opens "Goa.json" and reads
                // json.getJSONArray("Goa").
                InputStream is = getAssets().open(title + ".json");
                // The buffer is sized from available() and filled by a single read call before the
                // stream is closed.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                try {
                    JSONObject json = new JSONObject(new String(buffer, StandardCharsets.UTF_8));
                    JSONArray jsonArray = json.getJSONArray(title);
                    // Each element must hold string fields "disCode" (stored in first) and
                    // "disName" (stored in second); a missing field throws JSONException, which
                    // ends the loop but keeps the records already added.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PairRecord pairRecord = new PairRecord();
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        pairRecord.second = jsonObject.getString("disName");
                        pairRecord.first = jsonObject.getString("disCode");
                        this.districts.add(pairRecord);
                        this.items.add(pairRecord);
                    }
                    System.out.print(this.items.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The adapter is created only after parsing, so it receives the filled districts list.
        recyclerView = this.findViewById(R.id.recy_list);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single vertical column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new DistrictAdapter(this, districts, new AdapterClickListener(this)));
    }

    /**
     * Adds a new AdView for adUnitId to the adView layout and starts its load; on failure the
     * listener removes that view and, only while bannerRetried is false, calls this method again
     * with the id looked up afresh under "second_banner".
     */
    public void loadBannerAd(String adUnitId) {
        RelativeLayout bannerLayout = this.findViewById(R.id.adView);
        AdView bannerAdView = new AdView(this);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(adUnitId);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The failed banner is taken out, and a fresh one is asked for once per screen.
                bannerLayout.removeView(bannerAdView);
                if (!bannerRetried) {
                    bannerRetried = true;
                    loadBannerAd(AdHelper.getAdUnitId(DIstrictActivity.this, "second_banner"));
                }
            }
        });
        // The view is added before the request is sent, so it already sits in the layout while the
        // load is pending.
        bannerLayout.addView(bannerAdView);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        bannerAdView.loadAd(new AdRequest(adRequest));
    }
}
