// Stand-in for the Google Mobile Ads SDK internals (not served): counts transfers for an ad component
package adcore;

public class ComponentStatsListener {
    public final com.google.android.gms.internal.ads.g2_2 owner;

    public ComponentStatsListener(com.google.android.gms.internal.ads.g2_2 owner) {
        this.owner = owner;
    }
}
