// Stand-in for the Google Mobile Ads SDK internals (not served): hands ad events to its sink
package com.google.android.gms.internal.ads;

import adcore.AdEventInfo;

public class z4_2 {
    public Sink d;

    public interface Sink {
        void deliverEvent(AdEventInfo info);
    }
}
