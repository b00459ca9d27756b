// Stand-in for the Google Mobile Ads SDK internals (not served): an event target that keeps the events for a web view
package adcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebEventTarget implements EventTarget {
    public final List<Map> events = new ArrayList<>();

    @Override
    public void dispatchEvent(String name, Map fields) {
        events.add(fields);
    }
}
