/*
 * Runs after a delay once a main-screen click listener has shown the loading dialog. It starts the
 * chosen screen, asks MainActivity to show its interstitial, and then dismisses that loading
 * dialog. MainTabClickListener posts it with action 0 and MainButtonListener with action 1, each
 * after 1000 ms.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.bralevex.world.all_village_map.activity.MainActivity;
import com.bralevex.world.all_village_map.codes.CodesActivity;
import com.bralevex.world.all_village_map.location.LocationDetails;

public final class CodesLaunchRunnable implements Runnable {
    // 0 opens the codes screen, anything else location details.
    public final int action;
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    MainActivity activity = this.activity;
                    activity.startActivity(new Intent(activity, CodesActivity.class));
                    // The order is start, ad, then dismiss, and the dismiss closes the dialog the
                    // posting listener opened before its delay.
                    activity.showInterstitial();
                    activity.loadingDialog.dismiss();
                    return;
                }
            default:
                {
                    MainActivity activity = this.activity;
                    activity.startActivity(new Intent(activity, LocationDetails.class));
                    activity.showInterstitial();
                    activity.loadingDialog.dismiss();
                    return;
                }
        }
    }

    public CodesLaunchRunnable(MainActivity mainActivity, int i) {
        action = i;
        this.activity = mainActivity;
    }
}
