package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.StartActivity;

import ads.AdFailure;
import ads.AdRequestSpec;
import ads.ContentCallback;
import interstitial.InterstitialUnit;
import util.AdHelper;

/**
 * Content callback for the first interstitial. loadAd reloads for the same StartActivity.
 */
public class FirstInterstitialLoader extends ContentCallback {

    public final FirstInterstitialCallback owner;

    public FirstInterstitialLoader(FirstInterstitialCallback owner) {
        this.owner = owner;
    }

    @Override
    public void loadAd() {

        StartActivity activity = owner.activity;

        // The key "first_interstitial" selects the ad unit for StartActivity.
        String adUnitId = AdHelper.getAdUnitId(activity, "first_interstitial");



        int i = StartActivity.DEFAULT_FLAGS;
        AdRequestSpec.Builder builder = new AdRequestSpec.Builder();


        AdRequestSpec adRequest = new AdRequestSpec(builder);
        // A fresh callback each load sets activity.interstitialAd on success, or null on failure.
        FirstInterstitialCallback adLoadCallback = new FirstInterstitialCallback(activity);

        InterstitialUnit.load(activity, adUnitId, adRequest, adLoadCallback);
    }

    @Override
    public void onAdOpened(AdFailure error) {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {

    }
}
