// Stand-in for the Google Mobile Ads SDK internals (not served): the result of a load
package adcore;

public interface Result {
}
