// Stand-in for the Google Mobile Ads SDK internals (not served): an ad instance reading media (context and timeouts)
package com.google.android.gms.internal.ads;

import android.content.Context;

public class f2_2 {
    public Context h;
    public int w;
    public int x;
}
