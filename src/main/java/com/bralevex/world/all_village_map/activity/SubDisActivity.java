/*
 * Lists the cities of the district picked on the previous screen, in a one-column list that reuses
 * the activity_state layout. The district arrives in the "stateName" intent extra. When it matches
 * an entry of districts, the state name saved under "stateName" in the villageMap preferences is
 * appended after a hyphen to form the asset key. The key is stored as "dis" for VillageActivity to
 * read back. Then district/<key>.json is parsed, and the array under the plain district name
 * becomes PairRecords for CityAdapter. Banner and interstitial loading follow the same pattern as
 * the other screens.
 */
package com.bralevex.world.all_village_map.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.bralevex.world.all_village_map.R;

import village.ui.CityAdapter;
import app.ui.callbacks.BackClickListener;
import app.ui.callbacks.SubDisInterstitialCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import listeners.AdapterClickListener;
import data.model.PairRecord;
import helpers.AdHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubDisActivity extends AppCompatActivity {
    public static final int defaultMode = 0;

    public RecyclerView recyclerView;
    public boolean bannerRetried;
    public InterstitialAd interstitialAd;
    public List<Object> items = new ArrayList();
    /**
     * Title view; it shows the district name received in the intent.
     */
    public TextView m;
    /**
     * Exact names that occur in more than one state. Each needs the state suffix so it points at
     * its own asset file.
     */
    public String[] districts = {
            "Aurangabad",
            "Bilaspur",
            "East",
            "Hamirpur",
            "North",
            "Raigarh",
            "South",
            "West"
    };
    public ProgressDialog progressDialog;
    public ArrayList<PairRecord> cities = new ArrayList<>();
    public SharedPreferences preferences;
    public int launchCount;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state);
        preferences = getPreferences(MODE_PRIVATE);
        launchCount = preferences.getInt(null, 1);
        loadBannerAd(AdHelper.getAdUnitId(this, "second_banner"));
        progressDialog = new ProgressDialog(SubDisActivity.this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        String interstitialId = AdHelper.getAdUnitId(this, "third_interstitial");
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(this, interstitialId, new AdRequest(requestBuilder), new SubDisInterstitialCallback(this));
        m = findViewById(R.id.counter_text);
        findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));
        Intent intent = getIntent();
        // Despite the extra's name, the value is used as the district name: it becomes the title
        // and the lookup key.
        String resultStr = intent.getStringExtra("stateName");
        m.setText(resultStr);
        // A null or empty extra skips all loading and leaves an empty list in the RecyclerView.
        if (resultStr != null && !resultStr.equals("")) {
            // The state comes from the shared villageMap file, not from this activity's own
            // preferences, and is empty when it was never saved.
            String state = getSharedPreferences("villageMap", Context.MODE_PRIVATE).getString("stateName", "");
            // District names shared by several states get the state name appended
            StringBuilder combine = new StringBuilder(resultStr);
            // Example: "Hamirpur" with state "Himachal Pradesh" becomes "Hamirpur-Himachal
            // Pradesh", while a name not in the array stays unchanged. The match is exact and
            // case-sensitive. Later iterations compare the already extended string, so at most one
            // suffix is added.
            for (String district : districts) {
                if (combine.toString().equals(district)){
                    combine.append("-").append(state);
                }
            }
            // The key is saved before the asset is opened, so it is stored even when the file
            // turns out to be missing. apply() writes in the background.
            getSharedPreferences("villageMap", Context.MODE_PRIVATE).edit().putString("dis", combine.toString()).apply();

            JSONObject dis = new JSONObject();
            try {
                // The file name uses the combined key, but the array inside is looked up by the
                // original name. For example, district/Hamirpur-Himachal Pradesh.json must contain
                // an array "Hamirpur".
                InputStream is = getAssets().open("district/" + combine + ".json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                try {
                    JSONObject json = new JSONObject(new String(buffer, StandardCharsets.UTF_8));
                    JSONArray citiesdata = json.getJSONArray(resultStr);
                    for (int i = 0; i < citiesdata.length(); i++) {
                        PairRecord city = new PairRecord();
                        JSONObject j = (JSONObject) citiesdata.get(i);
                        // Every city object needs both cityCode and cityName; a missing one stops
                        // the loop through the catch below.
                        city.first = j.getString("cityCode");
                        city.second = j.getString("cityName");
                        cities.add(city);
                    }
                    System.out.print(items.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        recyclerView = findViewById(R.id.recy_list);
        recyclerView.setHasFixedSize(true);
        // One column, unlike the two-column state grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        CityAdapter adapter = new CityAdapter(cities, this, new AdapterClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Same once-only banner retry as on the state screen, using the "second_banner" unit for both
     * attempts.
     */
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
                    loadBannerAd(AdHelper.getAdUnitId(SubDisActivity.this, "second_banner"));
                }
            }
        });
        container.addView(adView);

        final AdRequest.Builder builder = new AdRequest.Builder();
        final AdRequest adRequest = new AdRequest(builder);
        adView.loadAd(adRequest);
    }
}
