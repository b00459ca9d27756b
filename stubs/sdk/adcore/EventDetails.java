// Stand-in for the Google Mobile Ads SDK internals (not served): the details kept for one event type
package adcore;

public interface EventDetails {
}
