// Stand-in for the Google Maps SDK (not served; no renderer): the map delegate, keeping what it is asked for.
package c4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final d_2 uiSettings = new d_2();
    public final List<z3.g_2> markers = new ArrayList<>();
    public boolean x0;
    public boolean myLocationEnabled;
    public LatLng cameraTarget;
    public float cameraZoom;

    public d_2 l1() throws RemoteException {
        return uiSettings;
    }

    public void x0(boolean enabled) throws RemoteException {
        x0 = enabled;
    }

    public void r3(boolean enabled) throws RemoteException {
        myLocationEnabled = enabled;
    }

    /** Adds a marker at the options' position. */
    public z3.g_2 q1(d4.a_2 options) throws RemoteException {
        z3.g_2 marker = new z3.g_2(options.f);
        markers.add(marker);
        return marker;
    }

    /** Moves the camera. */
    public void h1(t3.b_2 update) throws RemoteException {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }
}
