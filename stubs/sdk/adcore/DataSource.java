// Stand-in for the Google Mobile Ads SDK internals (not served): a source of media data
package adcore;

public class DataSource {
}
