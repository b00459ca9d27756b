package app.retry;

public class CancelableRunnable implements Runnable {
   public final BackoffPolicy owner;
   public final Runnable runnable;

   // Clears the pending retry before running the wrapped task.
   public void run() {
      // Clearing this before the run means a retry scheduled by runnable is not wiped afterwards.
      this.owner.retryTask = null;
      this.runnable.run();
   }

   public CancelableRunnable(BackoffPolicy owner, Runnable runnable) {
      this.owner = owner;
      this.runnable = runnable;
   }
}
