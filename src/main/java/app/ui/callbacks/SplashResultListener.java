/*
 * Shared listener for the ads SDK's initialization result. INSTANCE lets callers pass a single
 * object, and completion triggers nothing.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SplashResultListener implements OnInitializationCompleteListener {
    public static final SplashResultListener INSTANCE = new SplashResultListener();



    @Override public final void onInitializationComplete(InitializationStatus it) {
    }
}
