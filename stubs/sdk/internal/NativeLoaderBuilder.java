// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader chain as CodesActivity names it; each piece is the v3 piece of the same job.
package internal;

import android.os.RemoteException;

public class NativeLoaderBuilder extends v3.yl {
    public NativeLoaderBuilder(String adUnitId) {
        super(adUnitId);
    }

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        T0(listener);
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        K1(listener);
    }

    public void setNativeAdOptions(NativeOptionsWrapper options) throws RemoteException {
        P1(options);
    }

    public FallbackLoader build() throws RemoteException {
        return new FallbackLoader(this);
    }
}
