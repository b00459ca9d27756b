/*
 * Handles clicks on main-screen buttons, chosen by an action code given at construction. Codes
 * other than 0 go on only when the GPS provider is enabled. They alternate between opening their
 * screen at once and showing the loading dialog while they post a runnable that opens it one
 * second later. The clickCount they use is the same MainActivity field that MainTabClickListener
 * uses, so the alternation runs across all these buttons, not per button. When GPS is off,
 * showGpsDialog is called unless the activity is finishing.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.bralevex.world.all_village_map.NearBy.NearbyActivity;
import com.bralevex.world.all_village_map.activity.MainActivity;
import com.bralevex.world.all_village_map.location.LocationDetails;

public final class MainButtonListener implements View.OnClickListener {
    // 0 goes back, 1 opens location details, anything else the nearby screen.
    public final int action;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    MainActivity activity = this.activity;
                    activity.onBackPressed();
                    return;
                }
            case 1:
                {
                    MainActivity activity = this.activity;
                    // The check asks LocationManager about the GPS provider alone, so network
                    // location being on does not count.
                    if (activity.locationManager.isProviderEnabled("gps")) {
                        // Example: a clickCount of 4 shows the dialog and posts
                        // CodesLaunchRunnable with action 1, which opens location details, while 5
                        // opens it at once.
                        if (activity.clickCount % 2 == 0) {
                            activity.loadingDialog.show();
                            new Handler().postDelayed(new CodesLaunchRunnable(activity, 1), 1000L);
                        } else {
                            activity.startActivity(new Intent(activity, LocationDetails.class));
                        }
                        activity.clickCount++;
                        // The count is raised after the branch test and saved with apply(), so the
                        // alternation continues from the stored value.
                        activity.preferences.edit().putInt(null, activity.clickCount).apply();
                    } else if (!((Activity) activity.context).isFinishing()) {
                        activity.showGpsDialog();
                    }
                    return;
                }
            default:
                {
                    MainActivity activity = this.activity;
                    if (activity.locationManager.isProviderEnabled("gps")) {
                        if (activity.clickCount % 2 == 0) {
                            activity.loadingDialog.show();
                            // NearbyLaunchRunnable with action 0 opens the nearby screen after the
                            // delay and then closes this dialog.
                            new Handler().postDelayed(new NearbyLaunchRunnable(activity, 0), 1000L);
                        } else {
                            activity.startActivity(new Intent(activity, NearbyActivity.class));
                        }
                        activity.clickCount++;
                        activity.preferences.edit().putInt(null, activity.clickCount).apply();
                    } else if (!((Activity) activity.context).isFinishing()) {
                        activity.showGpsDialog();
                    }
                    return;
                }
        }
    }

    public MainButtonListener(MainActivity mainActivity, int i) {
        action = i;
        this.activity = mainActivity;
    }
}
