// Stand-in for the Google Mobile Ads SDK internals (not served): relays video events to its listener
package relay;

public class VideoEventRelay {
    public adcore.VideoListener listener;
}
