// Stand-in for the Firebase Realtime Database core (not served): an immutable data node, a leaf value or named children.
package snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import query.view.Path;

public class Node implements Iterable<NamedNode> {
    public final Object value;
    private final TreeMap<ChildKey, Node> children;

    public Node(Object value) {
        this(value, new TreeMap<>());
    }

    private Node(Object value, TreeMap<ChildKey, Node> children) {
        this.value = value;
        this.children = children;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public boolean hasChild(ChildKey key) {
        return children.containsKey(key);
    }

    public Node getImmediateChild(ChildKey key) {
        Node child = children.get(key);
        return child == null ? EmptyNode.INSTANCE : child;
    }

    public Node getChild(Path path) {
        return path.isEmpty() ? this : getImmediateChild(path.getFront()).getChild(path.popFront());
    }

    /** An empty child removes the key; a leaf given children loses its value. */
    public Node withChild(ChildKey key, Node child) {
        TreeMap<ChildKey, Node> copy = new TreeMap<>(children);
        // Here a leaf given an empty child also loses its value and comes out empty (a leaf 5 with
        // an empty child gives an empty node), whereas the real SDK's leaf node returns itself
        // unchanged.
        if (child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return new Node(null, copy);
    }

    public Node withPath(Path path, Node node) {
        return path.isEmpty() ? node : withChild(path.getFront(), getImmediateChild(path.getFront()).withPath(path.popFront(), node));
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> list = new ArrayList<>();
        for (Map.Entry<ChildKey, Node> e : children.entrySet()) {
            list.add(new NamedNode(e.getKey(), e.getValue()));
        }
        return list.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Node && java.util.Objects.equals(value, ((Node) o).value) && children.equals(((Node) o).children);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value, children);
    }

    @Override
    public String toString() {
        return value != null ? String.valueOf(value) : children.toString();
    }
}
