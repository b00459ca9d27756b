// Stand-in for the Google Mobile Ads SDK internals (not served): the set of event types raised at once
package adcore;

import android.util.SparseBooleanArray;

public class EventFlags {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public int size() {
        return flags.size();
    }
}
