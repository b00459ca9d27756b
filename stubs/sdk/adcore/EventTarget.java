// Stand-in for the Google Mobile Ads SDK internals (not served): receives named events with their fields
package adcore;

import java.util.Map;

public interface EventTarget {
    void dispatchEvent(String name, Map fields);
}
