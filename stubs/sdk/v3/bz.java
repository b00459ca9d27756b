// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

import com.google.android.gms.ads.nativead.NativeAd;

/** Carries the app's native-ad-loaded listener into the loader. */
public class bz {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public bz(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
