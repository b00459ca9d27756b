// Stand-in for the Google Mobile Ads SDK internals (not served): an ad session and its slot tracker
package adservices;

public class AdSession {
    public Object tracker;
}
