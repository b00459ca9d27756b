package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.MainActivity;

import ads.AdLoadError;
import interstitial.InterstitialLoadCallback;
import interstitial.InterstitialUnit;

/**
 * Stores the loaded interstitial on MainActivity, or clears it on failure.
 */
public class SecondInterstitialCallback extends InterstitialLoadCallback {
    public final MainActivity activity;

    public SecondInterstitialCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(AdLoadError loadAdError) {
        // Clearing the field makes readers skip showing a failed ad.
        activity.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object result) {
        InterstitialUnit interstitialAd = (InterstitialUnit) result;

        activity.interstitialAd = interstitialAd;
        SecondInterstitialLoader secondInterstitialLoader = new SecondInterstitialLoader(this);
        // The content callback is attached after the field is set, so loadAd always reads the
        // activity it was created with.
        interstitialAd.setContentCallback(secondInterstitialLoader);
    }
}
