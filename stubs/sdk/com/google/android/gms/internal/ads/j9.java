// Stand-in for the Google Mobile Ads SDK internals (not served): keeps the details of each registered event type
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import adcore.EventDetails;

public class j9 {
    public final SparseArray<EventDetails> i = new SparseArray<>();
}
