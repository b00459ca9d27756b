/*
 * Routes clicks from ten screens through one View.OnClickListener. Each constructor fixes an
 * action code for its activity type and stores that activity as target, and onClick switches on
 * the code to cast target back and act on it. For most screens the click just runs the activity's
 * own back behaviour. The codes screen instead opens STD codes, sometimes behind a delayed loading
 * dialog, and persists a launch counter. The pin code screen checks its search box before it opens
 * search results.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.pincode.DelayedTask;

import com.bralevex.world.all_village_map.R;
import com.bralevex.world.all_village_map.activity.DIstrictActivity;
import com.bralevex.world.all_village_map.activity.StateActivity;
import com.bralevex.world.all_village_map.activity.SubDisActivity;
import com.bralevex.world.all_village_map.activity.VillageActivity;
import com.bralevex.world.all_village_map.codes.CodesActivity;
import com.bralevex.world.all_village_map.codes.PinCodeActivity;
import com.bralevex.world.all_village_map.codes.PinSearchActivity;
import com.bralevex.world.all_village_map.codes.PlaceActivity;
import com.bralevex.world.all_village_map.codes.PostOfficeActivity;
import com.bralevex.world.all_village_map.codes.STDCodesActivity;
import com.bralevex.world.all_village_map.location.LocationDetails;
import com.bralevex.world.all_village_map.location.MapDetails;

public final class BackClickListener implements View.OnClickListener {
    // Selects which screen this listener serves; set by the constructor used.
    public final int action;
    /**
     * Activity the click acts on, declared as Object so one field serves every screen. It is final
     * and set by the same constructor as action, so the cast in onClick matches the stored
     * activity.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Case numbers 0 to 9 follow the constructors below in order, and code 9 is handled by
        // default.
        switch (action) {
            case 0:
                {
                    DIstrictActivity activity = (DIstrictActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
            case 1:
                {
                    StateActivity activity = (StateActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
            case 2:
                {
                    SubDisActivity activity = (SubDisActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
            case 3:
                {
                    VillageActivity activity = (VillageActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
            case 4:
                {
                    CodesActivity activity = (CodesActivity) this.target;
                    // Every third click goes through the loading dialog first.
                    if (activity.launchCount % 3 == 0) {
                        activity.progressDialog.show();
                        // Handler() binds to the looper of the current thread, the main thread for
                        // a click, so DelayedTask runs there about 1000 ms later with the activity
                        // it was given.
                        new Handler().postDelayed(new DelayedTask(activity), 1000L);
                    } else {
                        activity.startActivity(new Intent(activity, STDCodesActivity.class));
                    }
                    // The count is raised only after the branch test, so the first click with a
                    // count of 0 takes the dialog path. The new value is saved through apply(),
                    // which writes in the background and does not block the click.
                    activity.launchCount++;
                    activity.preferences.edit().putInt(null, activity.launchCount).apply();
                    return;
                }
            case 5:
                {
                    PinCodeActivity activity = (PinCodeActivity) this.target;
                    // The text is stored in pinCode before the emptiness test, so an empty entry
                    // still overwrites the previous value. Only a non-empty string opens the
                    // search screen.
                    if (!(activity.pinCode = activity.pinSearchInput.getText().toString()).equals("")) {
                        activity.intent = new Intent(activity, PinSearchActivity.class);
                        Bundle bundle = new Bundle();
                        // PinSearchActivity gets the entered text under the key search_term, and
                        // the receiving side must read that same key.
                        bundle.putString("search_term", activity.pinCode);
                        activity.intent.putExtras(bundle);
                        activity.startActivity(activity.intent);
                    } else {
                        // An empty box shows the warning_search string resource as a long toast
                        // and starts nothing.
                        Toast.makeText(activity, R.string.warning_search, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            case 6:
                {
                    // The variable is typed as ComponentActivity, but onBackPressed still
                    // dispatches to whatever PlaceActivity defines.
                    ComponentActivity activity = (PlaceActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
            case 7:
                {
                    PostOfficeActivity activity = (PostOfficeActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
            case 8:
                {
                    LocationDetails activity = (LocationDetails) this.target;
                    activity.onBackPressed();
                    return;
                }
            // Reached by action 9 from the MapDetails constructor, and any other code would land
            // here too and need target to be a MapDetails.
            default:
                {
                    MapDetails activity = (MapDetails) this.target;
                    activity.onBackPressed();
                    return;
                }
        }
    }

    /**
     * Each constructor pairs one activity class with a fixed action code, which tells onClick
     * which cast to apply.
     */
    public BackClickListener(DIstrictActivity target) {
        action = 0;
        this.target = target;
    }

    public BackClickListener(StateActivity target) {
        action = 1;
        this.target = target;
    }

    public BackClickListener(SubDisActivity target) {
        action = 2;
        this.target = target;
    }

    public BackClickListener(VillageActivity target) {
        action = 3;
        this.target = target;
    }

    public BackClickListener(CodesActivity target) {
        action = 4;
        this.target = target;
    }

    public BackClickListener(PinCodeActivity target) {
        action = 5;
        this.target = target;
    }

    public BackClickListener(PlaceActivity target) {
        action = 6;
        this.target = target;
    }

    public BackClickListener(PostOfficeActivity target) {
        action = 7;
        this.target = target;
    }

    public BackClickListener(LocationDetails target) {
        action = 8;
        this.target = target;
    }

    public BackClickListener(MapDetails target) {
        action = 9;
        this.target = target;
    }
}
