// Stand-in for the Google Mobile Ads SDK internals (not served): the SDK's shared executors (BACKGROUND and background are one)
package adcore;

import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final AdExecutorService BACKGROUND = new WrappedExecutor(Executors.newCachedThreadPool());
    public static final AdExecutorService background = BACKGROUND;
}
