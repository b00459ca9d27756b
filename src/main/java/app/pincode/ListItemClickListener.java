/*
 * Dispatches list taps to the next screen in a drill-down. The states list leads to
 * NewDistrictActivity, the districts list to PlaceActivity, and place items and search results
 * lead to PostOfficeActivity. Each target receives the tapped row's key or code and its name as
 * "key" and "name" extras; PostOfficeActivity also gets "type" set to "post". The first three
 * screens each keep a persisted counter: on a multiple of two or three, they show the progress
 * dialog and post a NavRunnable for one second later instead of navigating. The counter is then
 * incremented and saved.
 */
package app.pincode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.bralevex.world.all_village_map.codes.NewDistrictActivity;
import com.bralevex.world.all_village_map.codes.PinMainActivity;
import com.bralevex.world.all_village_map.codes.PinSearchActivity;
import com.bralevex.world.all_village_map.codes.PlaceActivity;
import com.bralevex.world.all_village_map.codes.PostOfficeActivity;

import java.util.Objects;

/**
 * Handles list taps for four screens; mode is fixed by which constructor was used.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
  public final int mode;
  public final Object target;

  public ListItemClickListener(NewDistrictActivity activity) {
    mode = 0;
    target = activity;
  }

  public ListItemClickListener(PinMainActivity activity) {
    mode = 1;
    target = activity;
  }

  public ListItemClickListener(PinSearchActivity activity) {
    mode = 2;
    target = activity;
  }

  public ListItemClickListener(PlaceActivity activity) {
    mode = 3;
    target = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // Mode 2 has no case label and falls through to default, which is why default casts target to
    // PinSearchActivity.
    switch (mode) {
      case 0:
        NewDistrictActivity instance = (NewDistrictActivity) target;
            // Every second click shows the progress dialog and navigates after a delay
            if (instance.launchCount % 2 == 0) {
                instance.progressDialog.show();
                new Handler().postDelayed(new app.ui.callbacks.NavRunnable(instance, position), 1000);
            } else {
                instance.intent = new Intent(instance, PlaceActivity.class);
                // position indexes districts directly, so districts must hold the same rows, in
                // the same order, as the adapter showing them.
                String key = instance.districts.get(position).code;
                String name = instance.districts.get(position).name;
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                bundle.putString("name", name);
                instance.intent.putExtras(bundle);
                instance.startActivity(instance.intent);
            }
            // The counter advances on both branches and is saved, so the alternation continues
            // from where it stopped.
            instance.launchCount++;
            instance.preferences.edit()
                    .putInt(null, instance.launchCount)
                    .apply();
        return;
      case 1:
        PinMainActivity instance0 = (PinMainActivity) target;
            // Every third click shows the progress dialog and navigates after a delay
            if (instance0.savedCount % 3 == 0) {
                instance0.progressDialog.show();
                new Handler().postDelayed(new app.ui.callbacks.NavRunnable(instance0, position), 1000);
            } else {
                instance0.intent = new Intent(instance0, NewDistrictActivity.class);
                String key = instance0.states.get(position).key;
                String name = instance0.states.get(position).name;
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                bundle.putString("name", name);
                instance0.intent.putExtras(bundle);
                instance0.startActivity(instance0.intent);
            }
            instance0.savedCount++;
            instance0.prefs.edit()
                    .putInt(null, instance0.savedCount)
                    .apply();
        return;
      case 3:
        PlaceActivity instance2 = (PlaceActivity) target;
            // Same one-in-three cadence as mode 1, driven by PlaceActivity's own counter and
            // preferences.
            if (instance2.savedCount % 3 == 0) {
                instance2.progressDialog.show();
                new Handler().postDelayed(new app.ui.callbacks.NavRunnable(instance2, position), 1000);
            } else {
                instance2.intent = new Intent(instance2, PostOfficeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("key", instance2.items.get(position).code);
                bundle.putString("name", instance2.items.get(position).name);
                bundle.putString("type", "post");
                instance2.intent.putExtras(bundle);
                instance2.startActivity(instance2.intent);
            }
            instance2.savedCount++;
            instance2.prefs.edit()
                    .putInt(null, instance2.savedCount)
                    .apply();
        return;
      default:
        PinSearchActivity instance1 = (PinSearchActivity) target;
            Objects.requireNonNull(instance1);
            // Search results skip the counter and delay entirely, and go straight to
            // PostOfficeActivity with the same three extras as mode 3.
            final Intent intent = new Intent(instance1, PostOfficeActivity.class);
            String key = instance1.results.get(position).code;
            String name = instance1.results.get(position).name;
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            bundle.putString("name", name);
            bundle.putString("type", "post");
            intent.putExtras(bundle);
            instance1.startActivity(intent);
        return;
    }
  }
}
