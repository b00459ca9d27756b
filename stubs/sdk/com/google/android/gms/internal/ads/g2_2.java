// Stand-in for the Google Mobile Ads SDK internals (not served): an ad component reading media (context and timeouts)
package com.google.android.gms.internal.ads;

import android.content.Context;

public class g2_2 {
    public Context h;
    public int u;
    public int v;
}
