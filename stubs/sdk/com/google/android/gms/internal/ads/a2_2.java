// Stand-in for the Google Mobile Ads SDK internals (not served): a video view listener
package com.google.android.gms.internal.ads;

public interface a2_2 {
}
