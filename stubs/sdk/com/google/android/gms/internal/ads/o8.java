// Stand-in for the Google Mobile Ads SDK internals (not served): combines futures: a result once all complete
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import adcore.AdFuture;

public final class o8 {
    public final List<? extends CompletableFuture<?>> futures;

    private o8(List<? extends CompletableFuture<?>> futures) {
        this.futures = futures;
    }

    public static o8 o(List<? extends CompletableFuture<?>> futures) {
        return new o8(futures);
    }

    /** Runs combiner on executor once every future has completed. */
    public AdFuture c(Callable<?> combiner, Executor executor) {
        AdFuture result = new AdFuture();
        CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).whenCompleteAsync((v, error) -> {
            try {
                result.complete(combiner.call());
            } catch (Exception e) {
                result.completeExceptionally(e);
            }
        }, executor);
        return result;
    }
}
