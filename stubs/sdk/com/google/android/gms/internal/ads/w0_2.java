// Stand-in for the Google Mobile Ads SDK internals (not served): holds the current JS engine under a lock
package com.google.android.gms.internal.ads;

import adcore.JsEngine;

public class w0_2 {
    public final Object a = new Object();
    public int g;
    public JsEngine f;
}
