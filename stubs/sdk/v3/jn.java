// Stand-in for the Google Mobile Ads SDK (not served): the video controller behind VideoController
package v3;

import android.os.RemoteException;

public interface jn {
    void h2(jo callbacks) throws RemoteException;
}
