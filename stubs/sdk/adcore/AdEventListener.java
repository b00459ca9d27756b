// Stand-in for the Google Mobile Ads SDK internals (not served): told of ad events
package adcore;

public interface AdEventListener {
    void onEvent(AdEvent event);
}
