/*
 * Checks that CancelableRunnable clears the policy's pending retryTask before running its task, so
 * a task that schedules a new retry keeps it instead of having it wiped afterwards.
 */
package app.retry;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LibRetryTest {
    @Test
    public void runnableClearsThePendingRetryBeforeRunningSoARescheduleStays() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            BackoffPolicy policy = new BackoffPolicy(executor, null, 1000, 30000, 1.5, 0.5, null);
            // A freshly built policy reports itself active.
            assertTrue(policy.active);
            // An hour's delay keeps this placeholder pending for the whole test.
            policy.retryTask = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
            List<Object> seen = new ArrayList<>();
            new CancelableRunnable(policy, () -> seen.add(policy.retryTask)).run();
            // The task saw null, proving the field was cleared before the task ran, not after.
            assertSame(null, seen.get(0));
            assertNull(policy.retryTask);

            ScheduledFuture<?> next = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
            new CancelableRunnable(policy, () -> policy.retryTask = next).run();
            // The retry set inside the task survives, because clearing happened before the task
            // ran.
            assertSame(next, policy.retryTask);
        } finally {
            // shutdownNow stops the executor thread and drops both hour-long placeholders.
            executor.shutdownNow();
        }
    }
}
