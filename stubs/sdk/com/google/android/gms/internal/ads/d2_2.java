// Stand-in for the Google Mobile Ads SDK internals (not served): a video player listener holding its event target weakly
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

import adcore.EventTarget;

public class d2_2 implements adcore.VideoListener {
    public static int B;
    public WeakReference<EventTarget> q = new WeakReference<>(null);
}
