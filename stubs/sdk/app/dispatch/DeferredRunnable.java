// Stand-in for the Google Mobile Ads SDK internals (not served): runs a runnable later for its owner
package app.dispatch;

public class DeferredRunnable implements Runnable {
    public final com.google.android.gms.internal.ads.n2_2 owner;
    public final Runnable runnable;

    public DeferredRunnable(com.google.android.gms.internal.ads.n2_2 owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
