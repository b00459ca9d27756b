// Stand-in for the Firebase Realtime Database core (not served): a change of a view's data, before it becomes events.
package view;

import snapshot.ChildKey;
import snapshot.IndexedNode;
import snapshot.Node;

public final class Change {
    public final DataEvent.EventType eventType;
    public final IndexedNode indexedNode;
    public final ChildKey childKey;

    public Change(DataEvent.EventType eventType, IndexedNode indexedNode, ChildKey childKey, ChildKey prevName, IndexedNode oldIndexedNode) {
        this.eventType = eventType;
        this.indexedNode = indexedNode;
        this.childKey = childKey;
    }

    public static Change childAdded(ChildKey childKey, Node node) {
        return new Change(DataEvent.EventType.CHILD_ADDED, new IndexedNode(node, null), childKey, null, null);
    }
}
