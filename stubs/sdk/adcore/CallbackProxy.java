// Stand-in for the Google Mobile Ads SDK internals (not served): holds the listener a result goes to
package adcore;

public class CallbackProxy {
    public Object listener;
}
