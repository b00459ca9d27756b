// Stand-in for the Google Mobile Ads SDK internals (not served): runs on a failure
package adcore;

public interface FailureListener {
    void run();
}
