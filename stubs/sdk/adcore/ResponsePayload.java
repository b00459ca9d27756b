// Stand-in for the Google Mobile Ads SDK internals (not served): an ad response payload
package adcore;

public interface ResponsePayload {
}
