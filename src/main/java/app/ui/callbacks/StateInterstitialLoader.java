/*
 * Full-screen callback for a StateActivity interstitial. When the user dismisses the ad, it
 * requests a fresh one for the "third_interstitial" key and hands it to a new
 * StateInterstitialCallback, which stores the ad and attaches another loader, so each shown ad is
 * replaced in a cycle. Show failures, impressions and clicks are ignored.
 */
package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.StateActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import helpers.AdHelper;

public class StateInterstitialLoader extends FullScreenContentCallback {
    public final StateInterstitialCallback owner;

    public StateInterstitialLoader(StateInterstitialCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        StateActivity activity = owner.activity;

        // SubDisInterstitialLoader passes this same key, so both activities load from whatever ad
        // unit AdHelper maps it to.
        String adUnitId = AdHelper.getAdUnitId(activity, "third_interstitial");

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        StateInterstitialCallback adLoadCallback = new StateInterstitialCallback(activity);

        InterstitialAd.load(activity, adUnitId, adRequest, adLoadCallback);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClicked() {

    }
}
