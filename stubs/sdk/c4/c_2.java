// Stand-in for the Google Maps SDK (not served): the map fragment's delegate, which hands its map to ready callbacks.
package c4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class c_2 {
    public final b_2 map;

    public c_2(b_2 map) {
        this.map = map;
    }

    public void T3(com.google.android.gms.maps.b_2 callback) throws RemoteException {
        deliver(callback);
    }

    /** The map reaches the callback on the main looper, as map-ready callbacks arrive. */
    public void deliver(com.google.android.gms.maps.b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
    }
}
