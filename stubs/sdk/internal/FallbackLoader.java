// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

import android.os.RemoteException;

import com.google.android.gms.ads.MainThread;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A built native loader, from the screens' builder or from the fallback: each load hands one native
 * ad of its ad unit to its listener, on the main looper.
 */
public class FallbackLoader {
    public final NativeLoaderBuilder builder;

    public FallbackLoader(NativeLoaderBuilder builder) {
        this.builder = builder;
    }

    public void loadAds(RequestData request, int maxAds) throws RemoteException {
        final NativeAdListenerWrapper listener = builder.nativeAdListener;
        if (listener == null || maxAds < 1) {
            return;
        }
        // Made locally, never failing; the real SDK fetches ads remotely.
        final NativeAd nativeAd = new NativeAd(builder.adUnitId);
        MainThread.post(() -> listener.listener.onNativeAdLoaded(nativeAd));
    }
}
