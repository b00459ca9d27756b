// Stand-in for the Google Maps SDK (not served): the map handed to ready callbacks; g is its delegate, h its cached UI settings wrapper.
package l2;

public final class c_2 {
    public final c4.b_2 g;
    public l5.i_2 h;

    public c_2(c4.b_2 g) {
        this.g = g;
    }
}
