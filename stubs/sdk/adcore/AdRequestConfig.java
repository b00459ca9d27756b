// Stand-in for the Google Mobile Ads SDK internals (not served): the configuration of an ad request
package adcore;

public interface AdRequestConfig {
}
