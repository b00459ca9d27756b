// Stand-in for the Google Mobile Ads SDK internals (not served): a callback taking a value
package adcore;

public interface ValueCallback {
}
