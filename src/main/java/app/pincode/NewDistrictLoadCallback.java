/*
 * Receives interstitial load results for NewDistrictActivity. On success, it stores the ad in the
 * activity's interstitialAd field and attaches a NewDistrictCallback. On failure, it sets that
 * field to null.
 */
package app.pincode;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.bralevex.world.all_village_map.codes.NewDistrictActivity;

public class NewDistrictLoadCallback extends InterstitialAdLoadCallback {
    public final NewDistrictActivity activity;

    public NewDistrictLoadCallback(final NewDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field keeps a previously loaded ad from being shown after a failed reload.
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        (this.activity.interstitialAd = interstitialAd).setFullScreenContentCallback(new NewDistrictCallback(this));
    }
}
