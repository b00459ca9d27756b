// Stand-in for the Google Mobile Ads SDK internals (not served): where analytics events go
package adcore;

import android.util.SparseArray;

public interface AnalyticsSink {
    void onEvents(EventSource source, SparseArray<EventDetails> details);
}
