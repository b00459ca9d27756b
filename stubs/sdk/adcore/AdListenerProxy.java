// Stand-in for the Google Mobile Ads SDK internals (not served): passes ad events on
package adcore;

public interface AdListenerProxy {
    void dispatchEvent(com.google.android.gms.internal.ads.o0_2 event);
}
