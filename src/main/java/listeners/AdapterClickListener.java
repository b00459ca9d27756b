/*
 * Handles a row tap on the state, district or sub-district list by taking, for the kind fixed in
 * the constructor, that screen's tap counter, progress dialog, preferences, delayed NavRunnable
 * and intent for the next screen. The counter's value before this tap picks the path: even values
 * show the dialog and post NavRunnable one second later, odd values start the next screen at once.
 * The screen's states, districts or cities list must already hold the tapped position, since the
 * intent extra is read from it.
 */
package listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.bralevex.world.all_village_map.activity.DIstrictActivity;
import com.bralevex.world.all_village_map.activity.StateActivity;
import com.bralevex.world.all_village_map.activity.SubDisActivity;
import com.bralevex.world.all_village_map.activity.VillageActivity;

import app.ui.callbacks.NavRunnable;
import selection.ItemSelectionHandler;
import village.ui.CityAdapter;
import village.ui.DistrictAdapter;
import village.ui.StateAdapter;

/**
 * Row listener of the state, district and sub-district lists: every second tap goes through the
 * progress dialog and NavRunnable after one second, the others open the next screen at once.
 */
public final class AdapterClickListener implements StateAdapter.StateClickListener,
        DistrictAdapter.DistrictClickListener, CityAdapter.VillageClickListener, ItemSelectionHandler {
    /**
     * 0, 1 or 2 for the state, district or sub-district screen; each constructor sets it to match
     * the activity's type, so the casts in onItemSelected hold.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public AdapterClickListener(StateActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public AdapterClickListener(DIstrictActivity activity) {
        this.kind = 1;
        this.activity = activity;
    }

    public AdapterClickListener(SubDisActivity activity) {
        this.kind = 2;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        int count;
        ProgressDialog dialog;
        SharedPreferences preferences;
        Runnable delayed;
        Intent intent;
        switch (kind) {
            case 0: {
                StateActivity a = (StateActivity) activity;
                // Post-increment: count is the value before this tap while the screen's counter
                // moves on, so the very first tap sees 0 and takes the delayed path.
                count = a.launchCount++;
                dialog = a.progressDialog;
                preferences = a.preferences;
                delayed = new NavRunnable(a, position);
                intent = new Intent(a, DIstrictActivity.class).putExtra("contactName", a.states.get(position).value);
                break;
            }
            case 1: {
                DIstrictActivity a = (DIstrictActivity) activity;
                count = a.launchCount++;
                dialog = a.progressDialog;
                preferences = a.preferences;
                delayed = new NavRunnable(a, position);
                intent = new Intent(a, SubDisActivity.class).putExtra("stateName", a.districts.get(position).second);
                break;
            }
            default: {
                SubDisActivity a = (SubDisActivity) activity;
                count = a.launchCount++;
                dialog = a.progressDialog;
                preferences = a.preferences;
                delayed = new NavRunnable(a, position);
                intent = new Intent(a, VillageActivity.class).putExtra("cityName", a.cities.get(position).second);
                break;
            }
        }
        // Counts 0, 2, 4 wait one second behind the dialog; counts 1, 3, 5 open the next screen
        // directly.
        if (count % 2 == 0) {
            dialog.show();
            new Handler().postDelayed(delayed, 1000L);
        } else {
            activity.startActivity(intent);
        }
        // The value written, count + 1, is the same one the screen's counter now holds.
        preferences.edit().putInt(null, count + 1).apply();
    }
}
