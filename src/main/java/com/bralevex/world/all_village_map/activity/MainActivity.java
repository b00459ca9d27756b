/*
 * Runs the home screen: four cards and a back image are wired to MainButtonListener or
 * MainTabClickListener, each told its role by an integer index. onCreate also builds a native ad
 * loader through the internal loader chain and starts one load, and begins loading an interstitial
 * handled by SecondInterstitialCallback. App update info is requested through appUpdateManager on
 * every start and resume, and after a failed result for request code 123. showInterstitial and
 * showGpsDialog are public entry points that only act on state this class holds.
 */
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

import listeners.NativeAdLoadedListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.Objects;

import ads.NativeLoader;
import internal.AdListenerWrapper;
import internal.AdapterCreator;
import internal.ClientRegistry;
import internal.EmptyLoaderStub;
import internal.FallbackLoader;
import internal.LoaderFactory;
import internal.LoaderTask;
import internal.NativeAdListenerWrapper;
import internal.NativeLoaderBuilder;
import internal.NativeOptionsWrapper;
import internal.RequestData;
import internal.RequestMapper;
import internal.RequestParams;
import logging.AdLog;
import nativead.NativeOptions;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public LocationManager locationManager;
    /**
     * Bound to the activity itself at construction; showGpsDialog builds its AlertDialog from it.
     */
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
        // Only request code 123 is handled; each outcome shows a long toast that includes the raw
        // result code.
        if (requestCode == 123) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                    break;
                // Any code other than RESULT_OK or RESULT_CANCELED counts as failure, e.g. 1 shows
                // "Update Failed! Result Code: 1" and uses the same ResolutionListener index 0 as
                // onStart.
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
        // Created in onCreate, which runs before onStart and onResume, so both of those can use it
        // without a null check.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        this.preferences = getPreferences(0);
        this.clickCount = preferences.getInt(null, 1);

        this.nativeAdContainer = findViewById(R.id.google_native_lay1);
        String adId = AdHelper.getAdUnitId(this, "second_native");
        Context context = this;

        // The loader factory is taken from the shared ClientRegistry singleton; requireNonNull
        // makes a missing factory fail here with a NullPointerException.
        LoaderFactory adClient = ClientRegistry.INSTANCE.loaderFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        Objects.requireNonNull(adClient);

        // The builder from LoaderTask gets its listeners and options in the steps below, all
        // before build() is called.
        NativeLoaderBuilder loaderBuilder = (NativeLoaderBuilder) new LoaderTask(adClient, context, adId, adapterCreator).execute(context, false);
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);
        // Each setup call has its own try, so a RemoteException only logs a warning and the
        // remaining steps still run.
        try {
            loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        ExitAdListener adListener = new ExitAdListener(this);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }

        NativeOptions.Builder optionsBuilder = new NativeOptions.Builder();
        NativeOptions nativeAdOptions = new NativeOptions(optionsBuilder);
        try {
            loaderBuilder.setNativeAdOptions(new NativeOptionsWrapper(nativeAdOptions));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }

        // If build() throws, a FallbackLoader over an EmptyLoaderStub takes its place, so adLoader
        // is never null when loadAds is called.
        NativeLoader adLoader = null;
        try {
            adLoader = new NativeLoader(context, loaderBuilder.build(), RequestMapper.INSTANCE);
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);

            EmptyLoaderStub fallbackBuilder = new EmptyLoaderStub();

            adLoader = new NativeLoader(context, new FallbackLoader(fallbackBuilder), RequestMapper.INSTANCE);
        }


        // The request parameters list one test device id before being wrapped in RequestData and
        // mapped for the loader.
        RequestParams requestBuilder = new RequestParams();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestData loadRequest = new RequestData(requestBuilder);

        try {
            // The 3 is passed through unchanged as the second argument of loadAds.
            adLoader.loaderService.loadAds(adLoader.requestMapper.map(adLoader.context, loadRequest), 3);
        } catch (RemoteException e) {
            AdLog.error("Failed to load ads.", e);
        }


        // Created with its message here but not shown within this class.
        loadingDialog = new ProgressDialog(this, R.style.MyDialog);
        loadingDialog.setMessage("Show Ads...");
        String adId2 = AdHelper.getAdUnitId(this, "second_interstitial");
        AdRequest.Builder adRequest = new AdRequest.Builder();
        InterstitialAd.load(this, adId2, new AdRequest(adRequest), new SecondInterstitialCallback(this));

        // Each card gets a listener plus an index: MainTabClickListener uses 0 for the state card
        // and 1 for the codes card, and MainButtonListener uses 0 for the back image, 1 for
        // location and 2 for nearby.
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
        // onStart passes 0 and onResume passes 1, so a normal launch, which runs both, requests
        // update info twice.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ResolutionListener(MainActivity.this, 1));
    }

    @Override
    public void onStart() {
        super.onStart();
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ResolutionListener(MainActivity.this, 0));
    }

    /**
     * Does nothing while interstitialAd is null; nothing in this class assigns it.
     */
    public final void showInterstitial() {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        }
    }

    /**
     * Shows a dialog with the no_gps message that cannot be dismissed by back; the positive button
     * goes to LocationSettingsListener and the negative one uses the shared CancelDialogListener.
     */
    public void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String message = getResources().getString(R.string.no_gps);
        String positiveButton = getResources().getString(R.string.enable_gps);

        builder.setMessage(message).setCancelable(false).setPositiveButton(positiveButton, new LocationSettingsListener(MainActivity.this));
        builder.setNegativeButton("Cancel", CancelDialogListener.INSTANCE);
        AlertDialog alertDialog = builder.create();
        builder.setCancelable(false);
        alertDialog.show();
    }

}
