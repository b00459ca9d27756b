/*
 * Full-screen callback attached to each interstitial the district screen loads. When the ad is
 * dismissed it requests a fresh interstitial for the same activity, and the new
 * InterstitialLoadCallback stores the result and attaches another InterstitialCallback, which
 * repeats the load, show and reload cycle. The failure, impression and shown hooks do nothing.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import helpers.AdHelper;

import com.bralevex.world.all_village_map.activity.DIstrictActivity;

public class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    // Loads the next interstitial once the current one has been closed.
    @Override
    public void onAdDismissedFullScreenContent() {
        DIstrictActivity activity = this.loadCallback.activity;
        // The ad unit ID is looked up through AdHelper by the third_interstitial key.
        String adUnitId = AdHelper.getAdUnitId(activity, "third_interstitial");
        AdRequest.Builder builder = new AdRequest.Builder();
        // A new load callback is created instead of reusing loadCallback, but it targets the same
        // activity.
        InterstitialAd.load(activity, adUnitId, new AdRequest(builder), new InterstitialLoadCallback(activity));
    }

    public InterstitialCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.loadCallback = interstitialLoadCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
