// Stand-in for the Google Mobile Ads SDK internals (not served): told when a value is ready
package adcore;

public interface ReadyListener {
    void onSuccess(Object result);
}
