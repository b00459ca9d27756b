// Stand-in for the Google Maps SDK (not served): the map's UI settings delegate.
package c4;

import android.os.RemoteException;

public class d_2 {
    public boolean o1;

    public void o1(boolean enabled) throws RemoteException {
        o1 = enabled;
    }
}
