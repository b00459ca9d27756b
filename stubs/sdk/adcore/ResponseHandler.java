// Stand-in for the Google Mobile Ads SDK internals (not served): a handler of ad responses
package adcore;

public interface ResponseHandler {
}
