/*
 * Acts on the result of an app-update query for MainActivity by starting an immediate update flow
 * through the activity's appUpdateManager. Kind 0 starts one when an update is available and
 * immediate updates are allowed, or when a developer-triggered update is already in progress. Any
 * other kind only resumes an update in progress. A failure to send the intent is printed and
 * otherwise ignored.
 */
package app.ui.callbacks;

import android.content.IntentSender;

import com.bralevex.world.all_village_map.activity.MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class ResolutionListener implements OnSuccessListener<AppUpdateInfo> {
    public final int kind;
    public final MainActivity activity;

    public ResolutionListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }






    /**
     * Both kinds pass the same request code, 123, so the activity gets the flow's result under
     * that code whichever path started it.
     */
    @Override public final void onSuccess(AppUpdateInfo it) {
        switch (kind) {
            case 0:
                MainActivity activity = this.activity;
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {


                        try {
                            activity.appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, activity, 123);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {


                    // An update already in progress is resumed without checking
                    // isUpdateTypeAllowed again.
                    try {
                        activity.appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, activity, 123);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                MainActivity activity1 = this.activity;
                // This kind never starts a new update; it only resumes one that is already in
                // progress.
                if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {


                    try {
                        activity1.appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, activity1, 123);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
