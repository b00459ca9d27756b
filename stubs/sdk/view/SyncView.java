// Stand-in for the Firebase Realtime Database core (not served): one query's view, its caches and registrations.
package view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import caching.CacheNode;
import query.view.Path;
import query.view.QueryView;
import snapshot.IndexedNode;
import snapshot.Node;
import state.CachePair;
import tree.operation.MergeOperation;
import tree.operation.Operation;
import tree.operation.OverwriteOperation;

public class SyncView {
    public final QuerySpec query;
    public CachePair viewCache;
    public final List<QueryView> registrations = new ArrayList<>();

    public SyncView(QuerySpec query, CachePair viewCache) {
        this.query = query;
        this.viewCache = viewCache;
    }

    /** One event per change, in order, for the given registration. */
    public List<Event> generateEvents(List<Change> changes, IndexedNode eventCache, QueryView registration) {
        List<Event> events = new ArrayList<>();
        for (Change change : changes) {
            events.add(new DataEvent(change.eventType, registration, change.childKey, change.indexedNode.getNode()));
        }
        return events;
    }

    /** Applies an overwrite or merge (path relative to the view) to the event cache; a change raises a value event per registration. */
    public List<Event> applyOperation(Operation operation) {
        Node old = viewCache.eventCache.getNode();
        Node node = old;
        if (operation instanceof OverwriteOperation) {
            node = node.withPath(operation.path, ((OverwriteOperation) operation).snapshot);
        } else if (operation instanceof MergeOperation) {
            for (Map.Entry<Path, Node> write : ((MergeOperation) operation).children.writes.entrySet()) {
                node = node.withPath(operation.path.child(write.getKey()), write.getValue());
            }
        }
        List<Event> events = new ArrayList<>();
        if (node.equals(old)) {
            return events;
        }
        IndexedNode indexed = new IndexedNode(node, query.params.index);
        viewCache = new CachePair(new CacheNode(indexed, viewCache.eventCache.complete, false), viewCache.serverCache);
        for (QueryView registration : registrations) {
            events.addAll(generateEvents(Collections.singletonList(new Change(DataEvent.EventType.VALUE, indexed, null, null, null)), indexed, registration));
        }
        return events;
    }
}
