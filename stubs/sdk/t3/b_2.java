// Stand-in for the Google Maps SDK (not served): a camera update.
package t3;

import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    public final LatLng target;
    public final float zoom;

    public b_2(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
