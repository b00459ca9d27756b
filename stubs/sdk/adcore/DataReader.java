// Stand-in for the Google Mobile Ads SDK internals (not served): a reader of ad data
package adcore;

public interface DataReader {
}
