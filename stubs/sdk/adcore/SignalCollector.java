// Stand-in for the Google Mobile Ads SDK internals (not served): a collector of signals
package adcore;

public interface SignalCollector {
}
