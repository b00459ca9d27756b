package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.StartActivity;

import ads.AdLoadError;
import interstitial.InterstitialLoadCallback;
import interstitial.InterstitialUnit;

/**
 * Holds StartActivity's interstitial slot, which DelayedNavigation reads before navigating.
 */
public class FirstInterstitialCallback extends InterstitialLoadCallback {
    public final StartActivity activity;

    public FirstInterstitialCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(AdLoadError loadAdError) {
        // A null slot makes DelayedNavigation skip the show and just navigate.
        activity.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object result) {
        InterstitialUnit interstitialAd = (InterstitialUnit) result;

        activity.interstitialAd = interstitialAd;

        FirstInterstitialLoader firstInterstitialLoader = new FirstInterstitialLoader(this);

        // The loader is attached after storing the ad, so later reloads target the same activity.
        interstitialAd.setContentCallback(firstInterstitialLoader);
    }
}
