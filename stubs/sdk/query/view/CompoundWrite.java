// Stand-in for the Firebase Realtime Database core (not served): several writes, each a node at a relative path.
package query.view;

import java.util.HashMap;
import java.util.Map;

import snapshot.Node;

public class CompoundWrite {
    public final Map<Path, Node> writes;

    public CompoundWrite(Map<Path, Node> writes) {
        this.writes = writes;
    }

    public boolean isEmpty() {
        return writes.isEmpty();
    }

    /** The node written at the root itself, or null. */
    public Node getRootNode() {
        return writes.get(Path.EMPTY);
    }

    /** The writes seen from path: those below it, or the part of a write above it. */
    public CompoundWrite childCompoundWrite(Path path) {
        Map<Path, Node> child = new HashMap<>();
        for (Map.Entry<Path, Node> write : writes.entrySet()) {
            if (path.contains(write.getKey())) {
                child.put(Path.relative(path, write.getKey()), write.getValue());
            } else if (write.getKey().contains(path)) {
                child.put(Path.EMPTY, write.getValue().getChild(Path.relative(write.getKey(), path)));
            }
        }
        return new CompoundWrite(child);
    }
}
