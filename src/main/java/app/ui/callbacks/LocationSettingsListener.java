/*
 * Dialog button handler that opens the system location settings screen from one of three
 * activities. Each constructor stores its activity as target with an action code, and onClick
 * casts target back by that code before it calls startActivity.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.bralevex.world.all_village_map.activity.MainActivity;
import com.bralevex.world.all_village_map.location.LocationDetails;
import com.bralevex.world.all_village_map.location.MapDetails;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    // Selects which screen this listener serves; set by the constructor used.
    public final int action;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Code 1 (LocationDetails) has no case of its own and is handled by default, while codes 0
        // and 2 cast to MainActivity and MapDetails.
        switch (action) {
            case 0:
                {
                    Activity activity = (MainActivity) this.target;
                    // The intent carries only the platform LOCATION_SOURCE_SETTINGS action, so the
                    // system decides which settings screen opens. It is started from the target
                    // activity, not from the dialog.
                    activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                }
            case 2:
                {
                    Activity activity = (MapDetails) this.target;
                    activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                }
            default:
                {
                    Activity activity = (LocationDetails) this.target;
                    activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                }
        }
    }

    public LocationSettingsListener(MainActivity target) {
        action = 0;
        this.target = target;
    }

    public LocationSettingsListener(LocationDetails target) {
        action = 1;
        this.target = target;
    }

    public LocationSettingsListener(MapDetails target) {
        action = 2;
        this.target = target;
    }
}
