// Stand-in for the Google Mobile Ads SDK internals (not served): logs how long a signal source took
package adcore;

public class LatencyRecorder implements Runnable {
    public final SignalSource source;
    public final long start;

    public LatencyRecorder(SignalSource source, long start) {
        this.source = source;
        this.start = start;
    }

    @Override
    public void run() {
        logging.AdLog.info(source.getClass().getName() + " latency: " + (core.ServiceRegistry.instance.clock.currentTimeMillis() - start) + " ms");
    }
}
