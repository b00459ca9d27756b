// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

import com.google.android.gms.ads.nativead.NativeAd;

/** Carries the app's native-ad-loaded listener into the loader. */
public class NativeAdListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
