/*
 * Lists the villages of one city inside the district chosen earlier, in a one-column list with a
 * banner ad and no interstitial. The city arrives in the "cityName" extra and is saved as "city"
 * in the villageMap preferences. The district key stored there as "dis" by SubDisActivity picks
 * the asset file. In district/<key>.json, the district's array is searched for the entry whose
 * cityName matches. Every string in that entry's own array, keyed by the city name, becomes a
 * PairRecord for VillageAdapter.
 */
package com.bralevex.world.all_village_map.activity;

import android.content.Context;
import android.content.Intent;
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

import village.ui.VillageAdapter;
import app.ui.callbacks.BackClickListener;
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

public class VillageActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public boolean bannerRetried;
    public List<Object> items = new ArrayList();
    public ArrayList<PairRecord> villages = new ArrayList<>();
    public TextView m;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state);
        loadBannerAd(AdHelper.getAdUnitId(this, "third_banner"));
        m = findViewById(R.id.counter_text);
        findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));
        Intent intent = getIntent();
        String resultStr = intent.getStringExtra("cityName");
        m.setText(resultStr);
        // A null or empty extra skips loading, so the list stays empty.
        if (resultStr != null && !resultStr.equals("")) {
            getSharedPreferences("villageMap", Context.MODE_PRIVATE).edit().putString("city", resultStr).apply();
            String districtKey = getSharedPreferences("villageMap", Context.MODE_PRIVATE).getString("dis", "");
            // The asset file uses the full key, the JSON array only the part before '-'
            String districtName = districtKey;
            // Example: "Hamirpur-Himachal Pradesh" gives the array name "Hamirpur" from the text
            // before the first hyphen. A key without a hyphen is used unchanged.
            if (districtKey.contains("-")){
                districtName = districtKey.split("-")[0];
            }
            JSONObject dis = new JSONObject();
            try {
                // The file is opened with the full key, matching the name SubDisActivity built, so
                // both screens read the same asset.
                InputStream is = getAssets().open("district/" + districtKey + ".json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                try {
                    JSONObject json = new JSONObject(new String(buffer, StandardCharsets.UTF_8));
                    JSONArray citiesdata = json.getJSONArray(districtName);
                    for (int i = 0; i < citiesdata.length(); i++) {
                        JSONObject j = (JSONObject) citiesdata.get(i);
                        String cityName = j.getString("cityName");
                        // Each entry whose name matches contributes its villages, so two entries
                        // with the same cityName would both be added.
                        if (cityName.equals(resultStr)){
                            // Village names are plain strings in an array named after the city
                            // itself.
                            JSONArray villageDetails = j.getJSONArray(resultStr);
                            for (int k = 0; k < villageDetails.length(); k++){
                                PairRecord village = new PairRecord();
                                village.second = villageDetails.getString(k);
                                // Villages have no code, so first is set to an empty string rather
                                // than left unset.
                                village.first = "";
                                villages.add(village);
                            }
                        }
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
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // VillageAdapter gets no click listener, unlike the state and city adapters.
        VillageAdapter adapter = new VillageAdapter(villages, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same once-only banner retry as the other screens, using the "third_banner" unit for both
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
                    loadBannerAd(AdHelper.getAdUnitId(VillageActivity.this, "third_banner"));
                }
            }
        });
        container.addView(adView);

        final AdRequest.Builder builder = new AdRequest.Builder();
        final AdRequest adRequest = new AdRequest(builder);
        adView.loadAd(adRequest);
    }
}
