// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

/**
 * A native loader builder with what has been set on it; a new one (the fallback) has no ad unit and
 * no listener, so its loads deliver nothing.
 */
public class EmptyLoaderStub {
    public final String adUnitId;
    public NativeAdListenerWrapper nativeAdListener;
    public AdListenerWrapper adListener;
    public NativeOptionsWrapper options;

    public EmptyLoaderStub() {
        this(null);
    }

    protected EmptyLoaderStub(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
