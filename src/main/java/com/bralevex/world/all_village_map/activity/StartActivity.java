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

import listeners.ActivityCallback;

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
 * Start screen with a native ad, an interstitial, and start, rate and policy entries; back opens
 * an exit dialog.
 */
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
        // Each back press builds a new dialog and asks for another native ad to fill it.
        final Dialog exitDialog = new Dialog(this, R.style.ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(true);
        exitDialog.setContentView(R.layout.dialog_exit);
        // From here on nativeAdContainer points at the container inside the dialog, so later
        // native ad results fill the dialog, not the screen.
        this.nativeAdContainer = exitDialog.findViewById(R.id.google_native_lay1);
        String adId = AdHelper.getAdUnitId(this, "first_native");
        this.loadNativeAd(adId);
        RelativeLayout exitBtn = (RelativeLayout) exitDialog.findViewById(R.id.lout_exit);
        RelativeLayout rateBtn = (RelativeLayout) exitDialog.findViewById(R.id.lout_rate);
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
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");

        this.nativeAdContainer = findViewById(R.id.google_native_lay1);
        String adId = AdHelper.getAdUnitId(this, "first_native");
        this.loadNativeAd(adId);

        String id = AdHelper.getAdUnitId(this, "first_interstitial");
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(this, id, new AdRequest(requestBuilder), new FirstInterstitialCallback(this));
        startCard.setOnClickListener(new StartClickListener(this, 0));
        rateLayout.setOnClickListener(new RateOrRoamingClickListener(this, 0));
        policyLayout.setOnClickListener(new StartClickListener(this, 1));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds a native ad loader for adId and starts one load. Results go to ActivityCallback, and
     * load failures are ignored.
     */
    public final void loadNativeAd(String adId) {
        Context context = this;

        Preconditions.checkNotNull(context, "context cannot be null");
        hl clientHolder = hl.f;
        fl adClient = clientHolder.b;
        tw adapterCreator = new tw();
        Objects.requireNonNull(adClient);

        yl loaderBuilder;
        loaderBuilder = (yl) new cl(adClient, context, adId, adapterCreator).d(context, false);
        ActivityCallback nativeAdListener;
        nativeAdListener = new ActivityCallback(StartActivity.this);
        try {
            loaderBuilder.T0(new bz(nativeAdListener));
        } catch (RemoteException e) {
            n.a_2.v("Failed to add google native ad listener", e);
        }
        AdListener adListener;
        adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        };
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

        // If building the loader throws, an empty fallback builder is used so the load call still
        // has an object.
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
            // The 3 is passed through unchanged as h4's second argument, as in the home screen's
            // loader.
            adLoader.c.h4(adLoader.a.a(adLoader.b, loadRequest), 3);
        } catch (RemoteException e) {
            n.a_2.s("Failed to load ads.", e);
        }
    }

}
