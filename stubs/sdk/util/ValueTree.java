// Stand-in for the Firebase Realtime Database core (not served): an immutable tree of values keyed by child key.
package util;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import query.view.Path;
import snapshot.ChildKey;

public final class ValueTree<T> {
    public final T value;
    public final Set<Map.Entry<ChildKey, ValueTree<T>>> children;
    private final TreeMap<ChildKey, ValueTree<T>> map;

    public ValueTree(T value) {
        this(value, new TreeMap<>());
    }

    private ValueTree(T value, TreeMap<ChildKey, ValueTree<T>> map) {
        this.value = value;
        this.map = map;
        this.children = Collections.unmodifiableMap(map).entrySet();
    }

    public boolean isEmpty() {
        return value == null && map.isEmpty();
    }

    public ValueTree<T> child(ChildKey key) {
        ValueTree<T> child = map.get(key);
        return child == null ? new ValueTree<T>(null) : child;
    }

    public ValueTree<T> subtree(Path path) {
        return path.isEmpty() ? this : child(path.getFront()).subtree(path.popFront());
    }

    public T valueAt(Path path) {
        return subtree(path).value;
    }

    /** A copy with value at path. */
    public ValueTree<T> set(Path path, T value) {
        if (path.isEmpty()) {
            return new ValueTree<>(value, map);
        }
        TreeMap<ChildKey, ValueTree<T>> copy = new TreeMap<>(map);
        copy.put(path.getFront(), child(path.getFront()).set(path.popFront(), value));
        return new ValueTree<>(this.value, copy);
    }

    /** Visits every value, this node's first, with its path relative to this node. */
    public void foreach(Visitor<T> visitor) {
        foreach(Path.EMPTY, visitor);
    }

    private void foreach(Path at, Visitor<T> visitor) {
        if (value != null) {
            visitor.visit(at, value);
        }
        for (Map.Entry<ChildKey, ValueTree<T>> e : map.entrySet()) {
            e.getValue().foreach(at.child(new Path(e.getKey())), visitor);
        }
    }

    public interface Visitor<T> {
        void visit(Path path, T value);
    }
}
