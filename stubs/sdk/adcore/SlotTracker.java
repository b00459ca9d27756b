// Stand-in for the Google Mobile Ads SDK internals (not served): tells its callbacks when an ad slot is ready
package adcore;

public class SlotTracker {
    public Callbacks callbacks;

    public interface Callbacks {
        void onSlotReady(AdSlot slot);
    }
}
