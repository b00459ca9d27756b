// Stand-in for the Google Mobile Ads SDK internals (not served): a listener for loaded content
package adcore;

public interface ContentListener {
}
