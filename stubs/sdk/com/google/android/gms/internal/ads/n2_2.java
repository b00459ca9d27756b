// Stand-in for the Google Mobile Ads SDK internals (not served): the owner of a deferred runnable
package com.google.android.gms.internal.ads;

public class n2_2 {
}
