/*
 * Click handler for an exit dialog: it closes StartActivity's task with finishAffinity and then
 * dismisses the dialog it was built with.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.bralevex.world.all_village_map.activity.StartActivity;

public final class ExitConfirmListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    public ExitConfirmListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }




    @Override public final void onClick(View it) {
        StartActivity fragment = this.activity;
        Dialog dialog1 = this.dialog;
        // finishAffinity finishes this activity and those below it in the task that share its
        // affinity.
        fragment.finishAffinity();
        dialog1.dismiss();
    }
}
