// Stand-in for the Google Mobile Ads SDK internals (not served): turns ad debug logging on for a debuggable device
package debug;

import android.content.Context;

import internal.DebugLogState;
import internal.PendingResult;

public class AdDebugLogUpdater {
    public final Context context;

    public AdDebugLogUpdater(Context context) {
        this.context = context;
    }

    public PendingResult updateEnablement() {
        PendingResult result = new PendingResult();
        synchronized (DebugLogState.lock) {
            DebugLogState.enabled = true;
        }
        result.done = true;
        return result;
    }
}
