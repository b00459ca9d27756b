// Stand-in for the Google Mobile Ads SDK internals (not served): forwards events to its delegate
package adcore;

public class EventForwarder {
    public Object delegate;
}
