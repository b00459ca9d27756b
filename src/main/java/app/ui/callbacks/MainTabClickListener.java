/*
 * Handles clicks on the two main-screen tiles that open the states list or the codes screen. Both
 * branches read the activity's persisted clickCount. When it is even, the loading dialog is shown
 * and a runnable is posted that opens the screen one second later, shows an interstitial and
 * closes the dialog. When it is odd, the screen opens directly.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.bralevex.world.all_village_map.activity.MainActivity;
import com.bralevex.world.all_village_map.activity.StateActivity;
import com.bralevex.world.all_village_map.codes.CodesActivity;

public final class MainTabClickListener implements View.OnClickListener {
    // 0 opens the states list, anything else the codes screen.
    public final int action;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    MainActivity activity = this.activity;
                    // Every second click goes through the loading dialog first.
                    if (activity.clickCount % 2 == 0) {
                        activity.loadingDialog.show();
                        // The names cross over here: the states tile posts NearbyLaunchRunnable
                        // with action 1, which opens StateActivity.
                        new Handler().postDelayed(new NearbyLaunchRunnable(activity, 1), 1000L);
                    } else {
                        activity.startActivity(new Intent(activity, StateActivity.class));
                    }
                    // Worked sequence from a count of 0: the clicks go dialog, direct, dialog,
                    // direct. The field is shared with MainButtonListener, so the pattern spans
                    // every main-screen button.
                    activity.clickCount++;
                    activity.preferences.edit().putInt(null, activity.clickCount).apply();
                    return;
                }
            default:
                {
                    MainActivity activity = this.activity;
                    if (activity.clickCount % 2 == 0) {
                        activity.loadingDialog.show();
                        // CodesLaunchRunnable with action 0 opens CodesActivity after the delay.
                        new Handler().postDelayed(new CodesLaunchRunnable(activity, 0), 1000L);
                    } else {
                        activity.startActivity(new Intent(activity, CodesActivity.class));
                    }
                    activity.clickCount++;
                    activity.preferences.edit().putInt(null, activity.clickCount).apply();
                    return;
                }
        }
    }

    public MainTabClickListener(MainActivity mainActivity, int i) {
        action = i;
        activity = mainActivity;
    }
}
