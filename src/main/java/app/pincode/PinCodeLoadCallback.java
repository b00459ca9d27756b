package app.pincode;

import app.ads.LoadError;
import app.interstitial.FullscreenAd;
import app.interstitial.LoadListener;

import com.bralevex.world.all_village_map.codes.PinCodeActivity;

/**
 * Stores the loaded interstitial on the activity, or clears it on failure.
 */
public class PinCodeLoadCallback extends LoadListener {
    public final PinCodeActivity activity;

    public PinCodeLoadCallback(final PinCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(LoadError loadAdError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object o) {
        final FullscreenAd interstitialAd = (FullscreenAd) o;
        (this.activity.interstitialAd = interstitialAd).setContentCallback(new PinCodeCallback(this));
    }
}
