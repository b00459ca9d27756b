// Stand-in for the Google Mobile Ads SDK internals (not served): a video controller raising events on its target
package com.google.android.gms.internal.ads;

import adcore.AdOptions;
import adcore.EventTarget;

public class l2_2 {
    public EventTarget f;
    public AdOptions options;

    public void B4(AdOptions options) {
        this.options = options;
    }
}
