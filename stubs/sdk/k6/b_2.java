// Stand-in for the Firebase Realtime Database SDK (not served): the run loop, one background thread.
package k6;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {
    public final ExecutorService a = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirebaseDatabaseWorker");
        thread.setDaemon(true);
        return thread;
    });
}
