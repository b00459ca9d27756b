/*
 * Full-screen callback for interstitials shown by NewDistrictActivity. When an ad is dismissed, it
 * loads a replacement for the "third_interstitial" unit through a new NewDistrictLoadCallback,
 * which in turn attaches a fresh NewDistrictCallback. The show-failure, impression and shown
 * events do nothing.
 */
package app.pincode;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import helpers.AdHelper;

import com.bralevex.world.all_village_map.codes.NewDistrictActivity;

import java.util.Objects;

public class NewDistrictCallback extends FullScreenContentCallback {
    public final NewDistrictLoadCallback loadCallback;

    public NewDistrictCallback(final NewDistrictLoadCallback newDistrictLoadCallback) {
        super();
        loadCallback = newDistrictLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Load the next interstitial once the current one is closed
        final NewDistrictActivity activity = loadCallback.activity;
        final String adId = AdHelper.getAdUnitId(activity, "third_interstitial");
        Objects.requireNonNull(activity);
        final AdRequest.Builder builder = new AdRequest.Builder();
        // Each reload builds its own load callback, so every loaded ad gets its own callback chain
        // bound to the same activity.
        InterstitialAd.load(activity, adId, new AdRequest(builder), new NewDistrictLoadCallback(activity));
    }

    /**
     * No reload happens here, so the ad that failed to show stays in activity.interstitialAd.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
