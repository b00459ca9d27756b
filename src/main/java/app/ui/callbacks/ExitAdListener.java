/*
 * An AdListener whose constructors, for either activity, keep no reference and whose load-failure
 * handler does nothing, so it reacts to no ad event.
 */
package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.MainActivity;
import com.bralevex.world.all_village_map.location.LocationDetails;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class ExitAdListener extends AdListener {
    public ExitAdListener(MainActivity activity) {

    }

    public ExitAdListener(LocationDetails activity) {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
