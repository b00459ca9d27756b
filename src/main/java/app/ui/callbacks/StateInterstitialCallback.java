package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.StateActivity;

import ads.AdLoadError;
import interstitial.InterstitialLoadCallback;
import interstitial.InterstitialUnit;

/**
 * Owns StateActivity's interstitial field, setting it on load and clearing it on failure.
 */
public class StateInterstitialCallback extends InterstitialLoadCallback {
    public final StateActivity activity;

    public StateInterstitialCallback(StateActivity activity) {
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
        StateInterstitialLoader stateInterstitialLoader = new StateInterstitialLoader(this);
        // The content callback is attached once the ad is stored, so later reloads stay on this
        // activity.
        interstitialAd.setContentCallback(stateInterstitialLoader);
    }
}
