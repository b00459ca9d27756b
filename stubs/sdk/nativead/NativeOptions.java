// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package nativead;

/** Native ad options, built from their builder. */
public class NativeOptions {
    public NativeOptions(Builder builder) {
    }

    public static class Builder {
    }
}
