// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader chain as CodesActivity names it; each piece is the v3 piece of the same job.
package internal;

import nativead.NativeOptions;

public class NativeOptionsWrapper extends v3.tq {
    public NativeOptionsWrapper(NativeOptions options) {
        super(options);
    }
}
