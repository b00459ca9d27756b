// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

import android.os.RemoteException;

import com.google.android.gms.ads.MainThread;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A built native loader (the name the code gives the fallback serves the real one too): each load
 * hands one native ad of its ad unit to its listener, on the main looper.
 */
public class FallbackLoader {
    public final EmptyLoaderStub builder;

    public FallbackLoader(EmptyLoaderStub builder) {
        this.builder = builder;
    }

    public void loadAds(RequestData request, int maxAds) throws RemoteException {
        final NativeAdListenerWrapper listener = builder.nativeAdListener;
        if (listener == null || maxAds < 1) {
            return;
        }
        final NativeAd nativeAd = new NativeAd(builder.adUnitId);
        MainThread.post(() -> listener.listener.onNativeAdLoaded(nativeAd));
    }
}
