// Stand-in for the Google Mobile Ads SDK internals (not served): a handler of JSON messages
package adcore;

public interface JsonHandler {
}
