// Stand-in for the Firebase Realtime Database core (not served): a node with the index it is ordered by.
package snapshot;

public final class IndexedNode {
    public final Node node;
    public final Index index;

    public IndexedNode(Node node, Index index) {
        this.node = node;
        this.index = index;
    }

    public Node getNode() {
        return node;
    }
}
