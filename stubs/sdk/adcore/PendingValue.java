// Stand-in for the Google Mobile Ads SDK internals (not served): a value still to come
package adcore;

public interface PendingValue {
}
