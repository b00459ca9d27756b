/*
 * Receives the result of an interstitial load for CodesActivity. On success, it stores the ad in
 * the activity's interstitialAd field and registers an InterstitialCallback for its full-screen
 * events. On failure, it clears that field.
 */
package app.pincode;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.bralevex.world.all_village_map.codes.CodesActivity;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final CodesActivity activity;

    public InterstitialLoadCallback(final CodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field makes DelayedTask's null check skip showing an ad.
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        (this.activity.interstitialAd = interstitialAd).setFullScreenContentCallback(new InterstitialCallback(this));
    }
}
