// Stand-in for the Google Mobile Ads SDK internals (not served): sends the entries a handler collected (logged here)
package tasks;

public class HandlerTask implements Runnable {
    public final app.registry.TaggedHandler handler;

    public HandlerTask(app.registry.TaggedHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        logging.AdLog.info("Report: " + handler.primary);
    }
}
