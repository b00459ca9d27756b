// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

import nativead.NativeOptions;

/** Carries the native ad options into the loader. */
public class NativeOptionsWrapper {
    public final NativeOptions options;

    public NativeOptionsWrapper(NativeOptions options) {
        this.options = options;
    }
}
