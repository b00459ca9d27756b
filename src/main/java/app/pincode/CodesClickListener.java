/*
 * Click handler for CodesActivity, where the mode picks the action. Mode 0 goes back. Any other
 * mode normally starts PinCodeActivity directly. When the activity's launchCount is a multiple of
 * three, it instead shows the progress dialog and posts a DelayedNavigation to run one second
 * later. Either way, the counter is then incremented and written back to the activity's
 * preferences.
 */
package app.pincode;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.bralevex.world.all_village_map.codes.CodesActivity;
import com.bralevex.world.all_village_map.codes.PinCodeActivity;

public final class CodesClickListener implements View.OnClickListener {
  public final int mode;
  public final CodesActivity activity;

  public CodesClickListener(CodesActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0: {
        activity.onBackPressed();
        return;
      }
      default: {
        // Every third click shows the progress dialog and opens the next screen after a delay
        if (activity.launchCount % 3 == 0) {
          activity.progressDialog.show();
          // The Handler binds to the looper of the thread running onClick, so the navigation runs
          // on that same UI thread.
          new Handler().postDelayed(new app.ui.callbacks.DelayedNavigation(activity), 1000);
        } else {
          activity.startActivity(new Intent(activity, PinCodeActivity.class));
        }
        // The counter advances on both branches, which keeps the one-in-three cadence regardless
        // of which path ran.
        activity.launchCount++;
        activity.preferences.edit().putInt(null, activity.launchCount).apply();
        return;
      }
    }
  }
}
