/*
 * Runs after a delay once a main-screen listener has shown the loading dialog. It opens the screen
 * chosen by the action code, asks MainActivity to show its interstitial, and dismisses the dialog
 * last. MainButtonListener posts it with 0 and MainTabClickListener with 1, each after 1000 ms.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.bralevex.world.all_village_map.NearBy.NearbyActivity;
import com.bralevex.world.all_village_map.activity.MainActivity;
import com.bralevex.world.all_village_map.activity.StateActivity;

public final class NearbyLaunchRunnable implements Runnable {
    // 0 opens the nearby screen, anything else the states list.
    public final int action;
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    MainActivity activity = this.activity;
                    activity.startActivity(new Intent(activity, NearbyActivity.class));
                    activity.showInterstitial();
                    activity.loadingDialog.dismiss();
                    return;
                }
            default:
                {
                    MainActivity activity = this.activity;
                    activity.startActivity(new Intent(activity, StateActivity.class));
                    activity.showInterstitial();
                    activity.loadingDialog.dismiss();
                    return;
                }
        }
    }

    public NearbyLaunchRunnable(MainActivity mainActivity, int i) {
        action = i;
        this.activity = mainActivity;
    }
}
