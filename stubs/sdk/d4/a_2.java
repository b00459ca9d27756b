// Stand-in for the Google Maps SDK (not served): marker options; f is the position.
package d4;

import com.google.android.gms.maps.model.LatLng;

public final class a_2 {
    public LatLng f;
}
