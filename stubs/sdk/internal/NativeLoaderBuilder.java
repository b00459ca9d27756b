// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

import android.os.RemoteException;

/** The native loader builder that the screens configure, with what has been set on it. */
public class NativeLoaderBuilder {
    public final String adUnitId;
    public NativeAdListenerWrapper nativeAdListener;
    public AdListenerWrapper adListener;
    public NativeOptionsWrapper options;

    public NativeLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public void setNativeAdOptions(NativeOptionsWrapper nativeAdOptions) throws RemoteException {
        options = nativeAdOptions;
    }

    public FallbackLoader build() throws RemoteException {
        return new FallbackLoader(this);
    }
}
