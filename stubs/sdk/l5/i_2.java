// Stand-in for the Google Maps SDK (not served): the UI settings wrapper around its delegate f.
package l5;

public final class i_2 {
    public final c4.d_2 f;

    public i_2(c4.d_2 f) {
        this.f = f;
    }
}
