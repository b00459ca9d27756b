// Stand-in for the Google Mobile Ads SDK internals (not served): a queued request
package adcore;

public interface Request {
}
