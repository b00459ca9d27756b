/*
 * Runs the start screen: onCreate loads a native ad into the screen's container, starts a first
 * interstitial load handled by FirstInterstitialCallback, and wires the start card, rate row and
 * policy row to click listeners. Back shows a full-screen exit dialog instead of leaving, and
 * loads another native ad into the dialog's own container. Both paths reach loadNativeAd through
 * the shared nativeAdContainer field, which each caller points at the right container just before
 * the call.
 */
package com.bralevex.world.all_village_map.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bralevex.world.all_village_map.R;

import listeners.NativeAdLoadedListener;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.ExitConfirmListener;
import app.ui.callbacks.FirstInterstitialCallback;
import app.ui.callbacks.RateOrRoamingClickListener;
import app.ui.callbacks.StartClickListener;

import app.mapclick.BackClickListener;

import helpers.AdHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.Preconditions;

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

public class StartActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public CardView startCard;
    public RelativeLayout rateLayout, policyLayout;
    public CoordinatorLayout coordinatorLayout;
    public FrameLayout nativeAdContainer;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // A new dialog is built on each back press, so each one triggers a fresh native ad load.
        final Dialog exitDialog = new Dialog(this, R.style.ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Being cancelable, the dialog can be dismissed with back without exiting.
        exitDialog.setCancelable(true);
        exitDialog.setContentView(R.layout.dialog_exit);
        // From here on, nativeAdContainer points at the dialog's container rather than the
        // screen's.
        this.nativeAdContainer = exitDialog.findViewById(R.id.google_native_lay1);
        String adId = AdHelper.getAdUnitId(this, "first_native");
        this.loadNativeAd(adId);
        RelativeLayout exitBtn = (RelativeLayout) exitDialog.findViewById(R.id.lout_exit);
        RelativeLayout rateBtn = (RelativeLayout) exitDialog.findViewById(R.id.lout_rate);
        // The exit listener gets both the activity and the dialog; the rate button's
        // BackClickListener is given only the dialog.
        exitBtn.setOnClickListener(new ExitConfirmListener(this,  exitDialog));
        rateBtn.setOnClickListener(new BackClickListener(exitDialog));
        exitDialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        startCard = (CardView) this.findViewById(R.id.cv_start);
        rateLayout = (RelativeLayout) this.findViewById(R.id.rel_rate);
        policyLayout = (RelativeLayout) this.findViewById(R.id.rel_policy);
        coordinatorLayout = (CoordinatorLayout) this.findViewById(R.id.coordinator);
        // Created with its message here but not shown in this class.
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");

        // Set before loadNativeAd, matching the order used in onBackPressed.
        this.nativeAdContainer = findViewById(R.id.google_native_lay1);
        String adId = AdHelper.getAdUnitId(this, "first_native");
        this.loadNativeAd(adId);

        String id = AdHelper.getAdUnitId(this, "first_interstitial");
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(this, id, new AdRequest(requestBuilder), new FirstInterstitialCallback(this));
        // StartClickListener uses index 0 for the start card and 1 for the policy row; the rate
        // row uses RateOrRoamingClickListener with 0.
        startCard.setOnClickListener(new StartClickListener(this, 0));
        rateLayout.setOnClickListener(new RateOrRoamingClickListener(this, 0));
        policyLayout.setOnClickListener(new StartClickListener(this, 1));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds a native ad loader for adId and starts one load. Results go to NativeAdLoadedListener, and
     * load failures are ignored.
     */
    public final void loadNativeAd(String adId) {
        Context context = this;

        // context is this, so the check always passes.
        Preconditions.checkNotNull(context, "context cannot be null");
        LoaderFactory adClient = ClientRegistry.INSTANCE.loaderFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // A missing factory in ClientRegistry fails here with a NullPointerException before
        // LoaderTask runs.
        Objects.requireNonNull(adClient);

        NativeLoaderBuilder loaderBuilder = (NativeLoaderBuilder) new LoaderTask(adClient, context, adId, adapterCreator).execute(context, false);
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(StartActivity.this);
        // Each setup step has its own try, so one RemoteException logs a warning and the others
        // still run.
        try {
            loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        };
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

        // If build() throws, a FallbackLoader over an EmptyLoaderStub is used, so adLoader is
        // non-null for the loadAds call.
        NativeLoader adLoader = null;
        try {
            adLoader = new NativeLoader(context, loaderBuilder.build(), RequestMapper.INSTANCE);
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);

            EmptyLoaderStub fallbackBuilder = new EmptyLoaderStub();

            adLoader = new NativeLoader(context, new FallbackLoader(fallbackBuilder), RequestMapper.INSTANCE);
        }


        // One test device id is listed before the params are wrapped in RequestData.
        RequestParams requestBuilder = new RequestParams();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestData loadRequest = new RequestData(requestBuilder);

        try {
            // The 3 is passed through unchanged as loadAds' second argument, as in the home screen's
            // loader.
            adLoader.loaderService.loadAds(adLoader.requestMapper.map(adLoader.context, loadRequest), 3);
        } catch (RemoteException e) {
            AdLog.error("Failed to load ads.", e);
        }
    }

}
