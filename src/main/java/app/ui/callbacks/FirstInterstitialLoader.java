/*
 * Full-screen callback for a StartActivity interstitial. When the user dismisses the ad, it
 * requests a fresh one for the "first_interstitial" key and hands it to a new
 * FirstInterstitialCallback, which stores the ad and attaches another loader, so each shown ad is
 * replaced in a cycle. Show failures, impressions and clicks are ignored.
 */
package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.StartActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import helpers.AdHelper;

public class FirstInterstitialLoader extends FullScreenContentCallback {

    public final FirstInterstitialCallback owner;

    public FirstInterstitialLoader(FirstInterstitialCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        StartActivity activity = owner.activity;

        // AdHelper maps the key to an ad unit id for this activity, and reusing the same key keeps
        // the cycle on one unit.
        String adUnitId = AdHelper.getAdUnitId(activity, "first_interstitial");



        AdRequest.Builder builder = new AdRequest.Builder();


        AdRequest adRequest = new AdRequest(builder);
        FirstInterstitialCallback adLoadCallback = new FirstInterstitialCallback(activity);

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
