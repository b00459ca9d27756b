// Stand-in for the Google Mobile Ads SDK internals (not served): holds a remote listener
package adcore;

public class RemoteListenerHolder {
    public Object listener;
}
