// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

/** A new native loader builder (the fallback): no ad unit and no listener, so its loads deliver nothing. */
public class EmptyLoaderStub extends NativeLoaderBuilder {
    public EmptyLoaderStub() {
        super(null);
    }
}
