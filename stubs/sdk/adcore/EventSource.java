// Stand-in for the Google Mobile Ads SDK internals (not served): an object raising player events
package adcore;

public interface EventSource {
}
