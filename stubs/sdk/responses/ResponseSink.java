// Stand-in for the Google Mobile Ads SDK internals (not served): where a response goes
package responses;

public interface ResponseSink {
}
