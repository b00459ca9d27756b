// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader chain as CodesActivity names it; each piece is the v3 piece of the same job.
package internal;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdListenerWrapper extends v3.bz {
    public NativeAdListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        super(listener);
    }
}
