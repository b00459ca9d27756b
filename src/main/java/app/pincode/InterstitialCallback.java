/*
 * Full-screen callback attached to each interstitial that CodesActivity loads. When an ad is
 * dismissed, it requests a new one for the "third_interstitial" unit with a fresh
 * InterstitialLoadCallback, so another ad is pending after each one closes. The other events are
 * ignored.
 */
package app.pincode;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import helpers.AdHelper;

import com.bralevex.world.all_village_map.codes.CodesActivity;

import java.util.Objects;

public class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialCallback(final InterstitialLoadCallback interstitialLoadCallback) {
        super();
        loadCallback = interstitialLoadCallback;
    }

    /**
     * A failure to show triggers no reload, and activity.interstitialAd still refers to the ad
     * that failed.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Load the next interstitial once the current one is closed
        final CodesActivity activity = loadCallback.activity;
        final String adId = AdHelper.getAdUnitId(activity, "third_interstitial");
        Objects.requireNonNull(activity);
        final AdRequest.Builder builder = new AdRequest.Builder();
        // On success, the new load callback stores the ad on the activity and attaches a new
        // InterstitialCallback, which closes the cycle of load, show, dismiss and reload.
        InterstitialAd.load(activity, adId, new AdRequest(builder), new InterstitialLoadCallback(activity));
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
