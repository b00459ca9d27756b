package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.MainActivity;

import ads.AdEventListener;
import ads.AdLoadError;

/**
 * Ad listener whose failure callback does nothing. The activity argument is not kept.
 */
public class ExitAdListener extends AdEventListener {
    public ExitAdListener(MainActivity activity) {

    }

    @Override
    public void onFailure(AdLoadError loadAdError) {

    }
}
