package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.SubDisActivity;

import ads.AdLoadError;
import interstitial.InterstitialLoadCallback;
import interstitial.InterstitialUnit;

/**
 * Owns SubDisActivity's interstitial field, setting it on load and clearing it on failure.
 */
public class SubDisInterstitialCallback extends InterstitialLoadCallback {
    public final SubDisActivity activity;

    public SubDisInterstitialCallback(SubDisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(AdLoadError loadAdError) {
        // A null value marks that no ad is ready to show.
        activity.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object result) {
        InterstitialUnit interstitialAd = (InterstitialUnit) result;
        activity.interstitialAd = interstitialAd;
        SubDisInterstitialLoader subDisInterstitialLoader = new SubDisInterstitialLoader(this);

        // The content callback is attached after the ad is stored, so reloads target this
        // activity.
        interstitialAd.setContentCallback(subDisInterstitialLoader);
    }
}
