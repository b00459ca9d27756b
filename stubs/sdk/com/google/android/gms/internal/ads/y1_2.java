// Stand-in for the Google Mobile Ads SDK internals (not served): a future set from outside, with a value or an error
package com.google.android.gms.internal.ads;

import adcore.AdFuture;

public class y1_2 extends AdFuture {
    public boolean a(Object value) {
        return complete(value);
    }

    public boolean b(Throwable error) {
        return completeExceptionally(error);
    }
}
