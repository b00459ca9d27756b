// Stand-in for the Google Mobile Ads SDK internals (not served): relays messages to its target
package adcore;

public class MessageRelay {
    public Target target;

    public interface Target {
        void deliver(String message);
    }
}
