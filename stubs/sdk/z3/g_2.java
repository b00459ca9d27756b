// Stand-in for the Google Maps SDK (not served): a marker on the map.
package z3;

import com.google.android.gms.maps.model.LatLng;

public final class g_2 {
    public final LatLng position;

    public g_2(LatLng position) {
        this.position = position;
    }
}
