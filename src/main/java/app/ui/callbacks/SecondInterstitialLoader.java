/*
 * Full-screen callback for a MainActivity interstitial. When the user dismisses the ad, it
 * requests a fresh one for the "second_interstitial" key and hands it to a new
 * SecondInterstitialCallback, which stores the ad and attaches another loader, so each shown ad is
 * replaced in a cycle. Show failures, impressions and clicks are ignored.
 */
package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.MainActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import helpers.AdHelper;

public class SecondInterstitialLoader extends FullScreenContentCallback {

    public final SecondInterstitialCallback owner;

    public SecondInterstitialLoader(SecondInterstitialCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MainActivity activity = owner.activity;

        // AdHelper maps the key to an ad unit id for this activity, and reusing the same key keeps
        // the cycle on one unit.
        String adUnitId = AdHelper.getAdUnitId(activity, "second_interstitial");

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        SecondInterstitialCallback adLoadCallback = new SecondInterstitialCallback(activity);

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
