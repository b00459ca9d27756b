package app.pincode;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.bralevex.world.all_village_map.codes.PinMainActivity;

/**
 * Stores the loaded interstitial on the activity with a callback that reloads it after dismissal,
 * or clears it on failure.
 */
public class PinMainLoadCallback extends InterstitialAdLoadCallback {
    public final PinMainActivity activity;

    public PinMainLoadCallback(final PinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves the activity with no ad, and any ad it held before is dropped too.
        this.activity.interstitialAd = null;
    }

    /**
     * The ad is stored first, then given a content callback that wraps this load callback, so its
     * dismissal reloads into the same activity.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        (this.activity.interstitialAd = interstitialAd).setFullScreenContentCallback(new PinListCallback(this));
    }
}
