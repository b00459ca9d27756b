// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package y2;

/** Native ad options, built from their builder. */
public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
