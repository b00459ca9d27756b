// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

/**
 * A native loader builder with what has been set on it; a new one (the fallback) has no ad unit and
 * no listener, so its loads deliver nothing.
 */
public class zn {
    public final String adUnitId;
    public bz nativeAdListener;
    public ik adListener;
    public tq options;

    public zn() {
        this(null);
    }

    protected zn(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
