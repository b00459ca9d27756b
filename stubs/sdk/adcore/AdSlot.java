// Stand-in for the Google Mobile Ads SDK internals (not served): an ad slot
package adcore;

public interface AdSlot {
}
