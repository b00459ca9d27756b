// Stand-in for the Google Mobile Ads SDK internals (not served): holds a mediation adapter
package adcore;

public class MediationAdapterHolder {
    public Object adapter;
}
