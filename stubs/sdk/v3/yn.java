// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

import android.os.RemoteException;

import com.google.android.gms.ads.MainThread;
import com.google.android.gms.ads.nativead.NativeAd;

/** A built native loader: each load hands one native ad of its ad unit to its listener, on the main looper. */
public class yn {
    public final zn builder;

    public yn(zn builder) {
        this.builder = builder;
    }

    public void h4(rn request, int maxAds) throws RemoteException {
        final bz listener = builder.nativeAdListener;
        if (listener == null || maxAds < 1) {
            return;
        }
        final NativeAd nativeAd = new NativeAd(builder.adUnitId);
        MainThread.post(() -> listener.listener.onNativeAdLoaded(nativeAd));
    }
}
