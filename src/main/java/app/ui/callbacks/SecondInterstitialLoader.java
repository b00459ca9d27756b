package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.MainActivity;

import ads.AdFailure;
import ads.AdRequestSpec;
import ads.ContentCallback;
import interstitial.InterstitialUnit;
import util.AdHelper;

/**
 * Content callback for the second interstitial. loadAd builds a new load for the same activity.
 */
public class SecondInterstitialLoader extends ContentCallback {

    public final SecondInterstitialCallback owner;

    public SecondInterstitialLoader(SecondInterstitialCallback owner) {
        this.owner = owner;
    }

    @Override
    public void loadAd() {
        MainActivity activity = owner.activity;

        // The key "second_interstitial" picks the ad unit. Changing it points this loader at a
        // different unit.
        String adUnitId = AdHelper.getAdUnitId(activity, "second_interstitial");

        int i = MainActivity.DEFAULT_FLAGS;
        AdRequestSpec.Builder builder = new AdRequestSpec.Builder();
        AdRequestSpec adRequest = new AdRequestSpec(builder);
        // A new callback is built for each load. On success it stores the ad and attaches a new
        // loader, so the cycle can continue.
        SecondInterstitialCallback adLoadCallback = new SecondInterstitialCallback(activity);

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
