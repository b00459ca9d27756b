package app.pincode;

import app.ads.ContentCallback;
import app.ads.Request;
import app.ads.ShowError;
import app.helper.AdHelper;
import app.interstitial.FullscreenAd;

import com.bralevex.world.all_village_map.codes.NewDistrictActivity;

import java.util.Objects;

/**
 * Reloads the interstitial for NewDistrictActivity after each dismissal.
 */
public class NewDistrictCallback extends ContentCallback {
    public final NewDistrictLoadCallback loadCallback;

    public NewDistrictCallback(final NewDistrictLoadCallback newDistrictLoadCallback) {
        super();
        loadCallback = newDistrictLoadCallback;
    }

    @Override
    public void onDismissed() {
        // Load the next interstitial once the current one is closed
        final NewDistrictActivity activity = loadCallback.activity;
        final String adId = AdHelper.getAdId(activity, "third_interstitial");
        final int defaultMode = NewDistrictActivity.defaultMode;
        // Fails fast with NullPointerException if the owning activity is missing.
        Objects.requireNonNull(activity);
        final Request.Builder builder = new Request.Builder();
        // A fresh load callback attaches a fresh content callback when the next ad arrives.
        FullscreenAd.load(activity, adId, new Request(builder), new NewDistrictLoadCallback(loadCallback.activity));
    }

    @Override
    public void onShowFailed(ShowError adError) {
    }

    @Override
    public void onImpression() {
    }

    @Override
    public void onShown() {
    }
}
