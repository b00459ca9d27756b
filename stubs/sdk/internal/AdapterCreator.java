// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

/** Creates mediation adapters; the stand-in has none. */
public class AdapterCreator {
}
