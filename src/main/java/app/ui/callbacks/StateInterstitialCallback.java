/*
 * Takes the result of loading an interstitial for StateActivity and stores the ad in the
 * activity's interstitialAd field, or null on failure, so callers that check for null skip the ad.
 * On success it attaches a StateInterstitialLoader, which loads the next ad once this one is
 * dismissed.
 */
package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.StateActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class StateInterstitialCallback extends InterstitialAdLoadCallback {
    public final StateActivity activity;

    public StateInterstitialCallback(StateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {

        activity.interstitialAd = interstitialAd;
        StateInterstitialLoader stateInterstitialLoader = new StateInterstitialLoader(this);
        interstitialAd.setFullScreenContentCallback(stateInterstitialLoader);
    }
}
