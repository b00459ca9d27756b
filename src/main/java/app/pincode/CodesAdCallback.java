package app.pincode;

import app.ads.AdEventListener;
import app.ads.LoadError;

import com.bralevex.world.all_village_map.codes.CodesActivity;

/**
 * Both the constructor and load failure do nothing.
 */
public class CodesAdCallback extends AdEventListener {

    public CodesAdCallback(final CodesActivity activity) {

    }

    @Override
    public void onLoadFailed(LoadError loadAdError) {

    }
}
