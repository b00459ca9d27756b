// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

/** Carries the native ad options into the loader. */
public class tq {
    public final y2.d_2 options;

    public tq(y2.d_2 options) {
        this.options = options;
    }
}
