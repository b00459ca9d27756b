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

import com.google.android.gms.ads.BaseAdView;
import com.bralevex.world.all_village_map.R;

import base.BaseActivity;
import callbacks.BackClickListener;
import interstitial.FullScreenAd;
import app.pincode.PinCodeClickListener;
import app.pincode.PinCodeLoadCallback;
import utils.AdHelper;

import ads.AdDimension;
import ads.AdEventListener;
import ads.AdLoadError;
import ads.BannerView;
import ads.LoadRequest;

/**
 * Pin code menu with two cards and a search field; the back button uses PinCodeClickListener mode
 * 0 and the state card mode 1.
 */
public class PinCodeActivity extends BaseActivity {

    public CardView searchPinCard, searchStateCard;
    public EditText pinSearchInput;
    public Intent intent;
    public FullScreenAd interstitialAd;
    public ProgressDialog progressDialog;
    public String pinCode;

    @Override
    public void onBackPressed() {
        backPressDispatcher.dispatchBackPress();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);
        progressDialog = new ProgressDialog(PinCodeActivity.this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        String interstitialId = AdHelper.getAdId(this, "third_interstitial");
        LoadRequest.Builder requestBuilder = new LoadRequest.Builder();
        // The interstitial load starts before the banner and views are set up, and its result goes
        // to PinCodeLoadCallback.
        FullScreenAd.load(this, interstitialId, new LoadRequest(requestBuilder), new PinCodeLoadCallback(this));
        loadBannerAd(AdHelper.getAdId(this, "second_banner"));
        TextView m = findViewById(R.id.counter_text);
        ImageView backButton = findViewById(R.id.imgBack);
        m.setText("Pin Code");
        backButton.setOnClickListener(new PinCodeClickListener(this, 0));
        searchPinCard = findViewById(R.id.search_pin);
        searchStateCard = findViewById(R.id.search_state);
        pinSearchInput = findViewById(R.id.pin_search);
        // The pin card shares the generic back listener instead of using a PinCodeClickListener
        // mode.
        searchPinCard.setOnClickListener(new BackClickListener(this));
        searchStateCard.setOnClickListener(new PinCodeClickListener(this, 1));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void loadBannerAd(String bannerAdId) {
        RelativeLayout container = findViewById(R.id.adView);
        BaseAdView adView = new BannerView(this);
        adView.setAdSize(AdDimension.BANNER);
        adView.setAdUnitId(bannerAdId);
        adView.setAdListener(new AdEventListener() {
            @Override
            public void onAdFailedToLoad(AdLoadError error) {
                // A failed load retries with the same key straight away, adding one more view to
                // the container on each failure.
                loadBannerAd(AdHelper.getAdId(PinCodeActivity.this, "second_banner"));
            }
        });
        container.addView(adView);

        final LoadRequest.Builder builder = new LoadRequest.Builder();
        final LoadRequest adRequest = new LoadRequest(builder);
        adView.loadAd(adRequest);
    }

}
