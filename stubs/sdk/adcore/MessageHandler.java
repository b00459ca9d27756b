// Stand-in for the Google Mobile Ads SDK internals (not served): handles a message
package adcore;

public interface MessageHandler {
    void handle(String message);
}
