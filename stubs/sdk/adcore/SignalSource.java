// Stand-in for the Google Mobile Ads SDK internals (not served): a source of one request signal
package adcore;

public interface SignalSource {
    AdFuture collect();
}
