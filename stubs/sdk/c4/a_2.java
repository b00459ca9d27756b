// Stand-in for the Google Maps SDK (not served): the camera update factory.
package c4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public class a_2 {
    /** A camera update to the target at the zoom. */
    public t3.b_2 B3(LatLng target, float zoom) throws RemoteException {
        return new t3.b_2(target, zoom);
    }
}
