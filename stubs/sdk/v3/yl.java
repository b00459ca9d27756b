// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

import android.os.RemoteException;

/** The native loader builder that the screens configure. */
public class yl extends zn {
    public yl(String adUnitId) {
        super(adUnitId);
    }

    public void T0(bz listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void K1(ik listener) throws RemoteException {
        adListener = listener;
    }

    public void P1(tq nativeAdOptions) throws RemoteException {
        options = nativeAdOptions;
    }

    public yn b() throws RemoteException {
        return new yn(this);
    }
}
