package app.ui.callbacks;

import com.bralevex.world.all_village_map.activity.SplashActivity;

import initialization.InitListener;
import initialization.InitStatus;

/**
 * Singleton init listener. The callback body has no effect.
 */
public final class SplashResultListener implements InitListener {
    /**
     * One stateless instance is shared because the class keeps no fields.
     */
    public static final SplashResultListener INSTANCE = new SplashResultListener();



    @Override public final void onSplashReady(InitStatus it) {
        int i = SplashActivity.DEFAULT_FLAGS;
    }
}
