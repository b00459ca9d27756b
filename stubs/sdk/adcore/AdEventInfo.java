// Stand-in for the Google Mobile Ads SDK internals (not served): an ad event as delivered to the app
package adcore;

public interface AdEventInfo {
}
