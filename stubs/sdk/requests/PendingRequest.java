// Stand-in for the Google Mobile Ads SDK internals (not served): a request waiting for its response
package requests;

public class PendingRequest {
}
