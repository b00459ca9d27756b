package app.ui.callbacks;

import adkit.LoadError;
import ads.Interstitial;
import ads.LoadCallback;

import com.bralevex.world.all_village_map.activity.DIstrictActivity;

public class InterstitialLoadCallback extends LoadCallback {
    public final DIstrictActivity activity;

    @Override
    public void onAdFailedToLoad(LoadError error) {
        // A null field makes callers skip showing an ad.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object o) {
        Interstitial interstitialAd = (Interstitial) o;
        activity.interstitialAd = interstitialAd;
        // Attaching the content callback lets dismissal of this ad trigger loading the next one.
        interstitialAd.setContentCallback(new InterstitialCallback(this));
    }

    public InterstitialLoadCallback(DIstrictActivity activity) {
        this.activity = activity;
    }
}
