/*
 * Click handler for PinCodeActivity. Mode 0 goes back. Any other mode shows the progress dialog
 * and posts a DelayedNavigation to run one second later. Unlike CodesClickListener, there is no
 * counter, so every such click takes the delayed path.
 */
package app.pincode;

import android.os.Handler;
import android.view.View;

import com.bralevex.world.all_village_map.codes.PinCodeActivity;

public final class PinCodeClickListener implements android.view.View.OnClickListener {
  public final int mode;
  public final PinCodeActivity activity;

  public PinCodeClickListener(PinCodeActivity activity, int mode) {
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
        // The dialog is shown before posting, so it stays visible for the whole one-second delay.
        activity.progressDialog.show();
        new Handler().postDelayed(new app.ui.callbacks.DelayedNavigation(activity), 1000);
        return;
      }
    }
  }
}
