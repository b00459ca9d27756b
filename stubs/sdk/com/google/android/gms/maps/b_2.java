// Stand-in for the Google Maps SDK (not served): wraps an app's map-ready callback.
package com.google.android.gms.maps;

public final class b_2 {
    public final b4.b_2 callback;

    public b_2(b4.b_2 callback) {
        this.callback = callback;
    }

    public void a(c4.b_2 map) {
        callback.j(new l2.c_2(map));
    }
}
