// Stand-in for the Google Mobile Ads SDK internals (not served): counts transfers for an ad instance
package adcore;

public class InstanceStatsListener {
    public final com.google.android.gms.internal.ads.f2_2 owner;

    public InstanceStatsListener(com.google.android.gms.internal.ads.f2_2 owner) {
        this.owner = owner;
    }
}
