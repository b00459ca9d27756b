package app.pincode;

import app.ads.ContentCallback;
import app.ads.Request;
import app.ads.ShowError;
import app.helper.AdHelper;
import app.interstitial.FullscreenAd;

import com.bralevex.world.all_village_map.codes.PinCodeActivity;

import java.util.Objects;

/**
 * Reloads the interstitial for PinCodeActivity after each dismissal.
 */
public class PinCodeCallback extends ContentCallback {
    public final PinCodeLoadCallback loadCallback;

    public PinCodeCallback(final PinCodeLoadCallback pinCodeLoadCallback) {
        super();
        loadCallback = pinCodeLoadCallback;
    }

    @Override
    public void onShowFailed(ShowError adError) {
    }

    @Override
    public void onDismissed() {
        // Load the next interstitial once the current one is closed
        final PinCodeActivity activity = loadCallback.activity;
        final String adId = AdHelper.getAdId(activity, "third_interstitial");
        final int defaultMode = PinCodeActivity.defaultMode;
        // Fails fast with NullPointerException if the owning activity is missing.
        Objects.requireNonNull(activity);
        final Request.Builder builder = new Request.Builder();
        // A fresh load callback attaches a fresh content callback when the next ad arrives.
        FullscreenAd.load(activity, adId, new Request(builder), new PinCodeLoadCallback(loadCallback.activity));
    }

    @Override
    public void onImpression() {
    }

    @Override
    public void onShown() {
    }
}
