// Stand-in for the Google Mobile Ads SDK internals (not served): an ad event
package adcore;

public interface AdEvent {
}
