package app.pincode;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import helpers.AdHelper;

import com.bralevex.world.all_village_map.codes.PinMainActivity;
import com.bralevex.world.all_village_map.codes.PlaceActivity;

/**
 * Reloads the interstitial after each dismissal; mode 0 serves PinMainActivity, mode 1 PlaceActivity.
 */
public final class PinListCallback extends FullScreenContentCallback {
  /**
   * 0 when built from PinMainLoadCallback and 1 from PlaceInterstitialCallback. The switch casts
   * loadCallback by this value, so the two must stay matched.
   */
  public final int mode;
  public final Object loadCallback;

  public PinListCallback(PinMainLoadCallback loadCallback) {
    mode = 0;
    this.loadCallback = loadCallback;
  }

  public PinListCallback(PlaceInterstitialCallback loadCallback) {
    mode = 1;
    this.loadCallback = loadCallback;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    // Load the next interstitial once the current one is closed; a fresh load callback attaches a
    // fresh content callback when the next ad arrives.
    final AdRequest request = new AdRequest(new AdRequest.Builder());
    // Any value other than 0 takes the PlaceActivity branch.
    switch (mode) {
      case 0:
        PinMainActivity main = ((PinMainLoadCallback) loadCallback).activity;
        // The unit id is read again at each reload, so an id stored since the last load is the one
        // used.
        InterstitialAd.load(main, AdHelper.getAdUnitId(main, "third_interstitial"), request, new PinMainLoadCallback(main));
        return;
      default:
        PlaceActivity place = ((PlaceInterstitialCallback) loadCallback).activity;
        InterstitialAd.load(place, AdHelper.getAdUnitId(place, "third_interstitial"), request, new PlaceInterstitialCallback(place));
        return;
    }
  }
}
