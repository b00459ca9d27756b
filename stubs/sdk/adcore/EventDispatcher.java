// Stand-in for the Google Mobile Ads SDK internals (not served): holds the listener that ad events go to
package adcore;

public class EventDispatcher {
    public Object listener;
}
