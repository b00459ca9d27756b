package com.bralevex.world.all_village_map.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bralevex.world.all_village_map.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.CancelDialogListener;
import app.ui.callbacks.ExitAdListener;
import app.ui.callbacks.LocationSettingsListener;
import app.ui.callbacks.MainButtonListener;
import app.ui.callbacks.MainTabClickListener;
import app.ui.callbacks.ResolutionListener;
import app.ui.callbacks.SecondInterstitialCallback;

import helpers.AdHelper;

import listeners.ActivityCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.Objects;

import v3.bz;
import v3.cl;
import v3.fl;
import v3.hl;
import v3.ik;
import v3.qk;
import v3.qn;
import v3.rn;
import v3.tq;
import v3.tw;
import v3.yl;
import v3.yn;
import v3.zn;

/**
 * Home screen: checks for app updates, loads a native ad and an interstitial, and sends each card
 * tap to its own listener.
 */
public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public LocationManager locationManager;
    public Context context = this;
    public SharedPreferences preferences;
    public int clickCount;
    public AppUpdateManager appUpdateManager;

    public CardView stateCard, locationCard, codesCard, nearbyCard;
    public FrameLayout nativeAdContainer;
    public ProgressDialog loadingDialog;
    public InterstitialAd interstitialAd;

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code these results are matched against; results for other codes are
        // ignored here.
        if (requestCode == 123) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                    break;
                default:
                    Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                    // Check for the update again
                    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ResolutionListener(MainActivity.this, 0));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appUpdateManager = AppUpdateManagerFactory.create(this);
        this.preferences = getPreferences(0);
        this.clickCount = preferences.getInt(null, 1);

        this.nativeAdContainer = findViewById(R.id.google_native_lay1);
        String adId = AdHelper.getAdUnitId(this, "second_native");
        Context context = this;

        hl clientHolder = hl.f;
        fl adClient = clientHolder.b;
        tw adapterCreator = new tw();
        // The loader cannot be built without the shared ad client, so this fails early if it is
        // absent.
        Objects.requireNonNull(adClient);

        yl loaderBuilder;
        loaderBuilder = (yl) new cl(adClient, context, adId, adapterCreator).d(context, false);
        ActivityCallback nativeAdListener;
        nativeAdListener = new ActivityCallback(this);
        try {
            loaderBuilder.T0(new bz(nativeAdListener));
        } catch (RemoteException e) {
            n.a_2.v("Failed to add google native ad listener", e);
        }
        ExitAdListener adListener;
        adListener = new ExitAdListener(this);
        try {
            loaderBuilder.K1(new ik(adListener));
        } catch (RemoteException e) {
            n.a_2.v("Failed to set AdListener.", e);
        }

        y2.d_2.a_2 optionsBuilder = new y2.d_2.a_2();
        y2.d_2 nativeAdOptions = new y2.d_2(optionsBuilder);
        try {
            loaderBuilder.P1(new tq(nativeAdOptions));
        } catch (RemoteException e) {
            n.a_2.v("Failed to specify native ad options", e);
        }

        // If building the loader throws, an empty fallback builder is used so the load call below
        // still has an object to call.
        v2.d_2 adLoader = null;
        try {
            adLoader = new v2.d_2(context, loaderBuilder.b(), qk.a);
        } catch (RemoteException e) {
            n.a_2.s("Failed to build AdLoader.", e);

            zn fallbackBuilder;
            fallbackBuilder = new zn();

            adLoader = new v2.d_2(context, new yn(fallbackBuilder), qk.a);
        }


        qn requestBuilder = new qn();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        rn loadRequest = new rn(requestBuilder);

        try {
            // The 3 is passed through unchanged as the second argument of h4.
            adLoader.c.h4(adLoader.a.a(adLoader.b, loadRequest), 3);
        } catch (RemoteException e) {
            n.a_2.s("Failed to load ads.", e);
        }


        loadingDialog = new ProgressDialog(this, R.style.MyDialog);
        loadingDialog.setMessage("Show Ads...");
        String adId2 = AdHelper.getAdUnitId(this, "second_interstitial");
        AdRequest.Builder adRequest = new AdRequest.Builder();
        InterstitialAd.load(this, adId2, new AdRequest(adRequest), new SecondInterstitialCallback(this));

        stateCard = (CardView) findViewById(R.id.cv_state);
        locationCard = (CardView) findViewById(R.id.cv_location);
        codesCard = (CardView) findViewById(R.id.cv_codes);
        nearbyCard = (CardView) findViewById(R.id.cv_nearby);
        TextView counterText = findViewById(R.id.counter_text);
        counterText.setText("Village Map");
        ((ImageView) this.findViewById(R.id.imgBack)).setOnClickListener(new MainButtonListener(this, 0));

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        stateCard.setOnClickListener(new MainTabClickListener(this, 0));
        locationCard.setOnClickListener(new MainButtonListener(this, 1));

        codesCard.setOnClickListener(new MainTabClickListener(this, 1));
        nearbyCard.setOnClickListener(new MainButtonListener(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the update check on every resume as well as on start, so it happens again after
        // returning from the update flow.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ResolutionListener(MainActivity.this, 1));
    }

    @Override
    public void onStart() {
        super.onStart();
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ResolutionListener(MainActivity.this, 0));
    }

    public final void showInterstitial() {
        // The ad is null until SecondInterstitialCallback has stored a loaded ad, so calls before
        // that do nothing.
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        }
    }

    public void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String message = getResources().getString(R.string.no_gps);
        String positiveButton = getResources().getString(R.string.enable_gps);

        builder.setMessage(message).setCancelable(false).setPositiveButton(positiveButton, new LocationSettingsListener(MainActivity.this));
        builder.setNegativeButton("Cancel", CancelDialogListener.INSTANCE);
        AlertDialog alertDialog = builder.create();
        // The builder setting does not change alertDialog, which was already created; the earlier
        // setCancelable(false) is the one that applies.
        builder.setCancelable(false);
        alertDialog.show();
    }

}
