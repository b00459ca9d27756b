// Stand-in for the Google Mobile Ads SDK internals (not served): told of player events
package adcore;

public interface EventListener {
    void onEvents(Object source, EventFlags flags);
}
