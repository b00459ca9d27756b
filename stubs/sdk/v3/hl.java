// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

/** Holds the shared ad client. */
public final class hl {
    public static final hl f = new hl();

    public final fl b = new fl();
}
