// Stand-in for the Google Mobile Ads SDK internals (not served): an ad event
package com.google.android.gms.internal.ads;

public class o0_2 {
}
