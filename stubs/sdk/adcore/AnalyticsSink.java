// Stand-in for the Google Mobile Ads SDK internals (not served): where analytics events go
package adcore;

public interface AnalyticsSink {
}
