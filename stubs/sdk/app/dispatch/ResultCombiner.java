// Stand-in for the Google Mobile Ads SDK internals (not served): the input followed by every signal future's result
package app.dispatch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

public class ResultCombiner implements Callable<List<Object>> {
    public final List<? extends CompletableFuture<?>> futures;
    public final Object input;

    public ResultCombiner(List<? extends CompletableFuture<?>> futures, Object input) {
        this.futures = futures;
        this.input = input;
    }

    @Override
    public List<Object> call() {
        List<Object> results = new ArrayList<>();
        results.add(input);
        for (CompletableFuture<?> future : futures) {
            results.add(future.join());
        }
        return results;
    }
}
