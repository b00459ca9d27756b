package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.StateActivity;

import ads.AdFailure;
import ads.AdRequestSpec;
import ads.ContentCallback;
import interstitial.InterstitialUnit;
import util.AdHelper;

/**
 * Content callback for StateActivity's interstitial. loadAd requests a fresh ad.
 */
public class StateInterstitialLoader extends ContentCallback {
    public final StateInterstitialCallback owner;

    public StateInterstitialLoader(StateInterstitialCallback owner) {
        this.owner = owner;
    }

    @Override
    public void loadAd() {
        StateActivity activity = owner.activity;

        // The "third_interstitial" unit is shared with SubDisActivity's loader.
        String adUnitId = AdHelper.getAdUnitId(activity, "third_interstitial");

        int i = StateActivity.defaultMode;
        AdRequestSpec.Builder builder = new AdRequestSpec.Builder();
        AdRequestSpec adRequest = new AdRequestSpec(builder);
        // Each load gets a new callback that fills or clears the activity slot.
        StateInterstitialCallback adLoadCallback = new StateInterstitialCallback(activity);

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
