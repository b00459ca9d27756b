// Stand-in for the Firebase Realtime Database core (not served): a cached node, marked complete and/or filtered.
package caching;

import snapshot.IndexedNode;
import snapshot.Node;

public final class CacheNode {
    public final IndexedNode indexedNode;
    public final boolean complete;
    public final boolean filtered;

    public CacheNode(IndexedNode indexedNode, boolean complete, boolean filtered) {
        this.indexedNode = indexedNode;
        this.complete = complete;
        this.filtered = filtered;
    }

    public Node getNode() {
        return indexedNode.getNode();
    }
}
