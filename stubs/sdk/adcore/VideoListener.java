// Stand-in for the Google Mobile Ads SDK internals (not served): a video player listener
package adcore;

public interface VideoListener {
}
