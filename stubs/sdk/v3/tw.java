// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

/** Creates mediation adapters; the stand-in has none. */
public class tw {
}
