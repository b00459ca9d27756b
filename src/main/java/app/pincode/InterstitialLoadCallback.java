package app.pincode;

import app.ads.LoadError;
import app.interstitial.FullscreenAd;
import app.interstitial.LoadListener;

import com.bralevex.world.all_village_map.codes.CodesActivity;

/**
 * Stores the loaded interstitial on the activity, or clears it on failure so callers see null.
 */
public class InterstitialLoadCallback extends LoadListener {
    public final CodesActivity activity;

    public InterstitialLoadCallback(final CodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(LoadError loadAdError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object o) {
        final FullscreenAd interstitialAd = (FullscreenAd) o;
        (this.activity.interstitialAd = interstitialAd).setContentCallback(new InterstitialCallback(this));
    }
}
