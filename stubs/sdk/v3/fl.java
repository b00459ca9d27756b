// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

/** The shared ad client that loader builders are made from. */
public final class fl {
}
