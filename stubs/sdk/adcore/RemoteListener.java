// Stand-in for the Google Mobile Ads SDK internals (not served): told when a remote object is ready
package adcore;

public interface RemoteListener {
    void onObjectReady(Object object);
}
