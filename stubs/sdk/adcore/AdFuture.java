// Stand-in for the Google Mobile Ads SDK internals (not served): a future that runs listeners when it completes
package adcore;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class AdFuture extends CompletableFuture<Object> {
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
