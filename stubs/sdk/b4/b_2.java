// Stand-in for the Google Maps SDK (not served): the map-ready callback.
package b4;

public interface b_2 {
    void j(l2.c_2 map);
}
