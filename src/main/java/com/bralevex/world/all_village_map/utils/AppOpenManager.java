package com.bralevex.world.all_village_map.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import helpers.AdHelper;

/**
 * Loads an app-open ad for the activity it was made with; showAdIfAvailable shows it once it has loaded.
 */
public class AppOpenManager {
    private final Activity activity;
    private AppOpenAd appOpenAd;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
        // Loading starts as soon as the manager is built. No failure callback is passed, so a
        // failed load leaves appOpenAd null.
        AppOpenAd.load(activity, AdHelper.getAdUnitId(activity, "app_open"), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    public void showAdIfAvailable() {
        // Nothing is shown before the load finishes or after it fails.
        if (appOpenAd != null) {
            appOpenAd.show(activity);
        }
    }
}
