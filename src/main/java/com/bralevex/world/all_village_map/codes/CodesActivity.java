/*
 * Menu screen with an STD card and a pin code card, plus a native ad and an interstitial. onCreate
 * builds the native ad loader step by step: LoaderTask turns the shared loader factory into a
 * NativeLoaderBuilder, then the native listener, the ad listener and default options are attached.
 * Each step catches its own RemoteException and logs it, so a failure at one step does not stop
 * the ones after it. If build fails, a NativeLoader over FallbackLoader and EmptyLoaderStub takes
 * its place, so the load request below always has a loader to call.
 */
package com.bralevex.world.all_village_map.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bralevex.world.all_village_map.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.NativeLoader;
import app.ui.callbacks.BackClickListener;
import listeners.NativeAdLoadedListener;
import logging.AdLog;
import app.pincode.CodesAdCallback;
import app.pincode.CodesClickListener;
import app.pincode.InterstitialLoadCallback;
import helpers.AdHelper;

import java.util.Objects;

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

import nativead.NativeOptions;

public class CodesActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final int defaultMode = 0;
    public CardView stdCard, pinCard;
    public FrameLayout nativeAdContainer;
    public InterstitialAd interstitialAd;
    public ImageView backButton;
    public ProgressDialog progressDialog;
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
        setContentView(R.layout.activity_codes);
        preferences = getPreferences(MODE_PRIVATE);
        launchCount = preferences.getInt(null, 1);
        // Container reserved for the native ad; it is looked up before the loader is built.
        nativeAdContainer = (FrameLayout)findViewById(R.id.google_native_lay1);
        // Build the native ad loader and request the ad
        String adId = AdHelper.getAdUnitId(this, "third_native");
        // The factory comes from the ClientRegistry singleton. requireNonNull throws right here if
        // it is unset, before any loader work starts.
        LoaderFactory loaderFactory = ClientRegistry.INSTANCE.loaderFactory;

        AdapterCreator adapterCreator = new AdapterCreator();
            Objects.requireNonNull(loaderFactory);
            // The result of execute is cast to NativeLoaderBuilder, so any other return type
            // throws ClassCastException at this point.
            NativeLoaderBuilder adLoader = (NativeLoaderBuilder) new LoaderTask(loaderFactory,this,adId,adapterCreator).execute(this,false);
        NativeAdLoadedListener adListener = new NativeAdLoadedListener(this);
        try {
            // The listener is wrapped before being handed to the builder. A RemoteException is
            // logged and the remaining setup goes on.
            adLoader.addNativeAdListener(new NativeAdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        CodesAdCallback adObject = new CodesAdCallback(this);

        try {
            adLoader.setAdListener(new AdListenerWrapper(adObject));
        } catch (RemoteException e2) {
            AdLog.warn("Failed to set AdListener.", e2);
        }


        NativeOptions.Builder optionsBuilder = new NativeOptions.Builder();
        // Options built from an untouched builder, so they keep all their defaults.
        NativeOptions nativeAdOptions = new NativeOptions(optionsBuilder);

        try {
            adLoader.setNativeAdOptions(new NativeOptionsWrapper(nativeAdOptions));
        } catch (RemoteException e3) {
            AdLog.warn("Failed to specify native ad options", e3);
        }


        NativeLoader nativeLoader;
        try {
            // build() can throw RemoteException. In that case the fallback below still leaves
            // nativeLoader non-null for the load step.
            nativeLoader = new NativeLoader(this, adLoader.build(), RequestMapper.INSTANCE);
        } catch (RemoteException e5) {
            AdLog.error("Failed to build AdLoader.", e5);
            EmptyLoaderStub loaderStub = new EmptyLoaderStub();
            nativeLoader = new NativeLoader(this, new FallbackLoader(loaderStub), RequestMapper.INSTANCE);
        }


        RequestParams requestParams = new RequestParams();
            requestParams.testDevices.add("YOUR_TEST_DEVICE_ID");
            RequestData requestData = new RequestData(requestParams);

        try {
            // requestMapper converts RequestData into the loader service's form using the loader's
            // context, and 3 is passed as the count argument. A RemoteException is logged and the
            // screen carries on.
            nativeLoader.loaderService.loadAds(nativeLoader.requestMapper.map(nativeLoader.context, requestData), 3);
        } catch (RemoteException e6) {
            AdLog.error("Failed to load ads.", e6);
        }

        progressDialog = new ProgressDialog(CodesActivity.this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        String interstitialId = AdHelper.getAdUnitId(this, "third_interstitial");
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(this, interstitialId, new AdRequest(requestBuilder), new InterstitialLoadCallback(this));
        TextView m = findViewById(R.id.counter_text);
        backButton = findViewById(R.id.imgBack);

        m.setText("Codes");
        backButton.setVisibility(View.VISIBLE);

        // Mode 0 on the back button; the pin card below uses the same listener class with mode 1.
        backButton.setOnClickListener(new CodesClickListener(this, 0));
        stdCard = findViewById(R.id.cv_std);
        pinCard = findViewById(R.id.cv_pin);
        // The STD card opens the STD codes through BackClickListener, while the pin card uses
        // CodesClickListener with mode 1.
        stdCard.setOnClickListener(new BackClickListener(this));
        pinCard.setOnClickListener(new CodesClickListener(this, 1));
    }
    @Override
    public void onStart() {
        super.onStart();
    }

}
