/*
 * Takes the result of loading an interstitial for MainActivity and stores the ad in the activity's
 * interstitialAd field, or null on failure, so callers that check for null skip the ad. On success
 * it attaches a SecondInterstitialLoader, which loads the next ad once this one is dismissed.
 */
package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.MainActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SecondInterstitialCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public SecondInterstitialCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {

        activity.interstitialAd = interstitialAd;
        SecondInterstitialLoader secondInterstitialLoader = new SecondInterstitialLoader(this);
        interstitialAd.setFullScreenContentCallback(secondInterstitialLoader);
    }
}
