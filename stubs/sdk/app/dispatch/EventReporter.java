// Stand-in for the Google Mobile Ads SDK internals (not served): reports which ad types a request showed
package app.dispatch;

import java.util.ArrayList;
import java.util.List;

public class EventReporter {
    public final List<String> reports = new ArrayList<>();

    public void report(String requestId, String adType, boolean hasContainer) {
        reports.add(requestId + ":" + adType + ":" + hasContainer);
    }
}
