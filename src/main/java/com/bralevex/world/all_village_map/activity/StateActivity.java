/*
 * Shows a two-column grid of states read from a bundled JSON asset, with a banner ad and an
 * interstitial requested when the screen is created. onCreate reads country.json whole into memory
 * and turns each array entry into an ItemRecord holding the state's code, English name and Hindi
 * label. It hands the finished list to StateAdapter together with an AdapterClickListener bound to
 * this activity. loadBannerAd puts an AdView into the adView container; the bannerRetried field
 * lets a failed banner be replaced at most once.
 */
package com.bralevex.world.all_village_map.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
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

import village.ui.StateAdapter;
import app.ui.callbacks.BackClickListener;
import app.ui.callbacks.StateInterstitialCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import listeners.AdapterClickListener;
import data.model.ItemRecord;
import helpers.AdHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StateActivity extends AppCompatActivity {
    public static final int defaultMode = 0;

    public RecyclerView recyclerView;
    public boolean bannerRetried;
    public List<Object> items = new ArrayList();
    public ArrayList<ItemRecord> states = new ArrayList<>();
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    public ImageView backButton;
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
        setContentView(R.layout.activity_state);
        preferences = getPreferences(MODE_PRIVATE);
        // Reads an int from this activity's private preferences, falling back to 1 when nothing is
        // stored.
        launchCount = preferences.getInt(null, 1);
        // The layout must be set before this call, because loadBannerAd looks up the adView
        // container with findViewById.
        loadBannerAd(AdHelper.getAdUnitId(this, "first_banner"));
        progressDialog = new ProgressDialog(StateActivity.this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        String interstitialId = AdHelper.getAdUnitId(this, "third_interstitial");
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The load is asynchronous. Its result goes to StateInterstitialCallback, which is given
        // this activity.
        InterstitialAd.load(this, interstitialId, new AdRequest(requestBuilder), new StateInterstitialCallback(this));
        TextView m = findViewById(R.id.counter_text);
        backButton = findViewById(R.id.imgBack);
        m.setText("States");
        backButton.setOnClickListener(new BackClickListener(this));
        InputStream is;
        try {
            is = getAssets().open("country.json");
            // available() sizes the buffer and a single read fills it; the bytes are then decoded
            // as UTF-8 in one piece.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            try {
                // The asset must be a top-level array of objects. A missing key throws
                // JSONException, which is caught below, and states keeps whatever entries were
                // added before it.
                JSONArray countryData = new JSONArray(new String(buffer, StandardCharsets.UTF_8));
                for (int i = 0; i < countryData.length(); i++) {
                    ItemRecord state = new ItemRecord();
                    JSONObject j = (JSONObject) countryData.get(i);

                    // key holds the state code, value the English name and label the Hindi name,
                    // taken from stateCode, stateName and statehindi.
                    state.key = j.getString("stateCode");
                    state.value = j.getString("stateName");
                    state.label = j.getString("statehindi");
                    states.add(state);

                }

                System.out.print(items.size());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            // If the asset cannot be read, states stays empty and an empty grid is still set up
            // below.
            e.printStackTrace();
        }
        // The RecyclerView is set up only after parsing, so the adapter receives the complete list
        // in one step.
        recyclerView = findViewById(R.id.recy_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        StateAdapter adapter = new StateAdapter(this, states, new AdapterClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Creates a new standard-size banner, adds it to the container and starts its load. On failure
     * the listener removes that banner and, while bannerRetried is false, sets the flag and calls
     * this method again with the "first_banner" unit. At most two banners are therefore requested
     * per activity instance.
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
                    loadBannerAd(AdHelper.getAdUnitId(StateActivity.this, "first_banner"));
                }
            }
        });
        // The view is attached before loadAd, so it already sits in the container while the
        // request is in flight.
        container.addView(adView);

        final AdRequest.Builder builder = new AdRequest.Builder();
        final AdRequest adRequest = new AdRequest(builder);
        adView.loadAd(adRequest);
    }
}
