/*
 * Holds the settings and state for retrying work on a scheduled executor with growing delays. The
 * constructor stores the delays, multiplier and jitter, creates its own Random and starts in the
 * active state.
 */
package app.retry;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class BackoffPolicy {
  public final Random random;
  public final ScheduledExecutorService executor;
  public final events.RetryListener listener;
  public final long initialDelay;
  public final long maxDelay;
  public final double multiplier;
  public final double jitter;
  /**
   * The pending scheduled retry, or null; CancelableRunnable clears it just before running its
   * wrapped task.
   */
  public ScheduledFuture<?> retryTask;
  public boolean active;

  public long elapsedMillis;

  public BackoffPolicy(
      ScheduledExecutorService executor,
      events.RetryListener listener,
      long initialDelay,
      long maxDelay,
      double multiplier,
      double jitter,
      CancelableRunnable run) {
    this.random = new Random();
    this.active = true;
    this.executor = executor;
    this.listener = listener;
    this.initialDelay = initialDelay;
    this.maxDelay = maxDelay;
    this.multiplier = multiplier;
    this.jitter = jitter;
  }




}
