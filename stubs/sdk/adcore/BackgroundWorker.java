// Stand-in for the Google Mobile Ads SDK internals (not served): runs work on its executor
package adcore;

import java.util.concurrent.Executor;

public class BackgroundWorker {
    public final Executor executor;

    public BackgroundWorker(Executor executor) {
        this.executor = executor;
    }
}
