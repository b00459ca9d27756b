package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.SubDisActivity;

import ads.AdFailure;
import ads.AdRequestSpec;
import ads.ContentCallback;
import interstitial.InterstitialUnit;
import util.AdHelper;

/**
 * Content callback for SubDisActivity's interstitial. loadAd requests a fresh ad.
 */
public class SubDisInterstitialLoader extends ContentCallback {
    public final SubDisInterstitialCallback owner;

    public SubDisInterstitialLoader(SubDisInterstitialCallback owner) {
        this.owner = owner;
    }

    @Override
    public void loadAd() {
        SubDisActivity activity = owner.activity;

        // The "third_interstitial" unit is the same one StateActivity uses.
        String adUnitId = AdHelper.getAdUnitId(activity, "third_interstitial");

        int i = SubDisActivity.defaultMode;
        AdRequestSpec.Builder builder = new AdRequestSpec.Builder();
        AdRequestSpec adRequest = new AdRequestSpec(builder);
        // Each load gets a new callback that fills or clears the activity slot.
        SubDisInterstitialCallback adLoadCallback = new SubDisInterstitialCallback(activity);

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
