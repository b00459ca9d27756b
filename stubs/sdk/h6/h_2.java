// Stand-in for the Firebase Realtime Database SDK (not served): a path of keys in the database tree.
package h6;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public static final h_2 i = new h_2("");

    private final List<String> segments = new ArrayList<>();

    public h_2(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public h_2 i(h_2 child) {
        h_2 path = new h_2("");
        path.segments.addAll(segments);
        path.segments.addAll(child.segments);
        return path;
    }

    @Override
    public String toString() {
        return isEmpty() ? "/" : "/" + String.join("/", segments);
    }
}
