// Stand-in for the Firebase Realtime Database core (not served): a server merge, built from its path-to-node map.
package query.view;

import java.util.HashMap;
import java.util.Map;

import snapshot.Node;

public class ViewOptions extends CompoundWrite {
    public ViewOptions(Map<Path, Node> writes) {
        super(writes);
    }

    public static ViewOptions fromMap(Map<Path, Node> map) {
        return new ViewOptions(new HashMap<>(map));
    }
}
