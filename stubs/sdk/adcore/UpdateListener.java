// Stand-in for the Google Mobile Ads SDK internals (not served): a listener for progress updates
package adcore;

public interface UpdateListener {
    void onUpdate(int first, int second, int third, float fraction);
}
