/*
 * Receives the result of an interstitial load for the district screen. On success it stores the ad
 * in the activity's interstitialAd field and attaches an InterstitialCallback that reloads after
 * dismissal. On failure it clears the field, so code that checks for null simply skips showing an
 * ad.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.bralevex.world.all_village_map.activity.DIstrictActivity;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final DIstrictActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
    }

    public InterstitialLoadCallback(DIstrictActivity activity) {
        this.activity = activity;
    }
}
