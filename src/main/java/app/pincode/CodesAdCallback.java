/*
 * Ad listener for CodesActivity. Its constructor discards the activity and its load-failure hook
 * is empty, so all other events keep AdListener's default behaviour.
 */
package app.pincode;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.bralevex.world.all_village_map.codes.CodesActivity;

public class CodesAdCallback extends AdListener {

    public CodesAdCallback(final CodesActivity activity) {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
