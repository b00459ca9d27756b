// Stand-in for the Google Mobile Ads SDK internals (not served): keeps an eye on a pending result by name
package tasks;

import internal.PendingResult;

public final class TaskMonitor {
    public static void track(PendingResult result, String name) {
        logging.AdLog.info(name + (result.done ? " done" : " pending"));
    }
}
