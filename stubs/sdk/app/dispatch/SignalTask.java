// Stand-in for the Google Mobile Ads SDK internals (not served): collects an available signal (logged here)
package app.dispatch;

public class SignalTask implements Runnable {
    public final SignalRequest request;
    public final int mode;

    public SignalTask(SignalRequest request, int mode) {
        this.request = request;
        this.mode = mode;
    }

    @Override
    public void run() {
        logging.AdLog.info("Collecting signal " + request.source + " (" + request.label + "), mode " + mode);
    }
}
