// Stand-in for the Google Mobile Ads SDK internals (not served): a video view listener told when the player is prepared
package com.google.android.gms.internal.ads;

public interface b2_2 extends a2_2 {
    void e();
}
