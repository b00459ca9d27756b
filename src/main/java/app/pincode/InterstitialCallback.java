package app.pincode;

import app.ads.ContentCallback;
import app.ads.Request;
import app.ads.ShowError;
import app.helper.AdHelper;
import app.interstitial.FullscreenAd;

import com.bralevex.world.all_village_map.codes.CodesActivity;

import java.util.Objects;

/**
 * Reacts to interstitial show events; only dismissal does work.
 */
public class InterstitialCallback extends ContentCallback {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialCallback(final InterstitialLoadCallback interstitialLoadCallback) {
        super();
        loadCallback = interstitialLoadCallback;
    }

    @Override
    public void onShowFailed(ShowError adError) {
    }

    /**
     * Each dismissal builds a new load callback, so one ad is loaded at a time after the last is
     * closed.
     */
    @Override
    public void onDismissed() {
        // Load the next interstitial once the current one is closed
        final CodesActivity activity = loadCallback.activity;
        final String adId = AdHelper.getAdId(activity, "third_interstitial");
        final int defaultMode = CodesActivity.defaultMode;
        // Fails fast with NullPointerException if the owning activity is missing.
        Objects.requireNonNull(activity);
        final Request.Builder builder = new Request.Builder();
        FullscreenAd.load(activity, adId, new Request(builder), new InterstitialLoadCallback(loadCallback.activity));
    }

    @Override
    public void onImpression() {
    }

    @Override
    public void onShown() {
    }
}
