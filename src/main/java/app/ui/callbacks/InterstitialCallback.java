package app.ui.callbacks;

import adkit.ContentCallback;
import adkit.Request;
import adkit.ShowError;
import ads.Interstitial;
import helpers.AdHelper;

import com.bralevex.world.all_village_map.activity.DIstrictActivity;

/**
 * Attached to each loaded interstitial; only dismissal matters here, and the other events are
 * ignored.
 */
public class InterstitialCallback extends ContentCallback {
    public final InterstitialLoadCallback loadCallback;

    // Loads the next interstitial once the current one has been closed.
    @Override
    public void onAdDismissed() {
        DIstrictActivity activity = this.loadCallback.activity;
        // A new load callback means the next ad gets its own content callback, so the
        // load-show-reload cycle goes on.
        String adUnitId = AdHelper.getAdUnitId(activity, "third_interstitial");
        Request.Builder builder = new Request.Builder();
        Interstitial.load(activity, adUnitId, new Request(builder), new InterstitialLoadCallback(activity));
    }

    public InterstitialCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.loadCallback = interstitialLoadCallback;
    }

    @Override
    public void onAdFailedToShow(ShowError error) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShown() {
    }
}
