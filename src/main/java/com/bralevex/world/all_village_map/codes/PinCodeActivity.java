/*
 * Pin code menu screen with two cards and a search field, plus a banner and an interstitial. The
 * search_pin card goes to BackClickListener, and the search_state card and the back button go to
 * PinCodeClickListener with modes 1 and 0. Each listener receives this activity, and the input
 * field is kept in a public field that they can reach.
 */
package com.bralevex.world.all_village_map.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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
import app.pincode.PinCodeClickListener;
import app.pincode.PinCodeLoadCallback;
import helpers.AdHelper;

public class PinCodeActivity extends AppCompatActivity {
    public static final int defaultMode = 0;

    public CardView searchPinCard, searchStateCard;
    public EditText pinSearchInput;
    public boolean bannerRetried;
    public Intent intent;
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    public String pinCode;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);
        progressDialog = new ProgressDialog(PinCodeActivity.this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        String interstitialId = AdHelper.getAdUnitId(this, "third_interstitial");
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The interstitial load is started before the banner here; its result is handed to
        // PinCodeLoadCallback with this activity.
        InterstitialAd.load(this, interstitialId, new AdRequest(requestBuilder), new PinCodeLoadCallback(this));
        loadBannerAd(AdHelper.getAdUnitId(this, "second_banner"));
        TextView m = findViewById(R.id.counter_text);
        ImageView backButton = findViewById(R.id.imgBack);
        m.setText("Pin Code");
        // The int picks the action inside PinCodeClickListener: 0 for the back button, 1 for the
        // state search card.
        backButton.setOnClickListener(new PinCodeClickListener(this, 0));
        searchPinCard = findViewById(R.id.search_pin);
        searchStateCard = findViewById(R.id.search_state);
        pinSearchInput = findViewById(R.id.pin_search);
        searchPinCard.setOnClickListener(new BackClickListener(this));
        searchStateCard.setOnClickListener(new PinCodeClickListener(this, 1));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Same once-only banner retry as the other screens, using the "second_banner" unit for both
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
                    loadBannerAd(AdHelper.getAdUnitId(PinCodeActivity.this, "second_banner"));
                }
            }
        });
        container.addView(adView);

        final AdRequest.Builder builder = new AdRequest.Builder();
        final AdRequest adRequest = new AdRequest(builder);
        adView.loadAd(adRequest);
    }

}
