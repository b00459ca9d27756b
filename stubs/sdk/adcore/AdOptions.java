// Stand-in for the Google Mobile Ads SDK internals (not served): the options of an ad view
package adcore;

public interface AdOptions {
}
