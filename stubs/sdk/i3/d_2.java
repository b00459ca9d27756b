// Stand-in for the Google Maps SDK (not served): holds the camera update factory, set once a map fragment makes its map.
package i3;

public final class d_2 {
    public static c4.a_2 a;
}
