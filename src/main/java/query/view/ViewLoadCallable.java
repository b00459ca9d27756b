/*
 * Registers a query listener with the cache and returns its first events. It walks the view tree
 * from the root to the query path to find the nearest cached server data and to see whether an
 * ancestor already holds a complete view. Then it creates or reuses the ViewEntry at the path,
 * builds a server cache from memory, storage or child entries, tags a new filtered query, and
 * finds or builds the SyncView the registration joins. Last, it turns the event cache into events
 * and starts listening if the query is new and not covered.
 */
package query.view;

import caching.CacheNode;
import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.Node;
import state.CachePair;
import app.storage.StorageDriver;
import util.Assertions;
import util.ValueTree;
import view.Change;
import view.DataEvent;
import view.Event;
import view.QuerySpec;
import view.SyncView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class ViewLoadCallable implements Callable {
    public final QueryCache cache;
    public final QueryView source;

    @Override
    public Object call() {
        QuerySpec querySpec = this.source.getQuerySpec();
        Path path = querySpec.path;
        ValueTree tree = this.cache.viewTree;
        // Never reassigned, so it is null when passed to writeView.b for an incomplete server
        // cache.
        Node noNode = null;
        Path currentPath = path;
        Node serverCache = null;
        // Becomes true once any entry on the way down has a complete view, and a shadowed query
        // starts no listen of its own.
        boolean shadowed = false;
        // Walk down towards the query path, picking up the nearest cached server data
        // and whether an ancestor already holds a complete view.
        while (!tree.isEmpty()) {
            ViewEntry entry = (ViewEntry) tree.value;
            if (entry != null) {
                // Only the first, highest entry with data is kept, and each entry is asked with
                // the remaining path below it. For /a/b, the root entry is asked for a/b and the a
                // entry for b.
                if (serverCache == null) {
                    serverCache = entry.serverCache(currentPath);
                }
                shadowed = shadowed || entry.hasCompleteView();
            }
            tree = tree.child(currentPath.isEmpty() ? ChildKey.fromString("") : currentPath.getFront());
            currentPath = currentPath.popFront();
        }
        ViewEntry viewEntry = this.cache.viewTree.valueAt(path);
        // A missing entry is created here, and viewTree.set returns a tree that must be assigned
        // back for the entry to be kept.
        if (viewEntry == null) {
            StorageDriver storage = this.cache.storage;
            viewEntry = new ViewEntry(storage);
            QueryCache queryCache = this.cache;
            queryCache.viewTree = queryCache.viewTree.set(path, viewEntry);
        } else {
            shadowed = shadowed || viewEntry.hasCompleteView();
            if (serverCache == null) {
                serverCache = viewEntry.serverCache(Path.EMPTY);
            }
        }
        // The query is marked active in storage before its server cache is loaded from there.
        this.cache.storage.markQueryActive(querySpec);
        CacheNode serverCacheNode;
        // Data found in a view entry counts as complete and is re-indexed with this query's index.
        if (serverCache != null) {
            Index index = querySpec.params.index;
            IndexedNode indexedNode = new IndexedNode(serverCache, index);
            serverCacheNode = new CacheNode(indexedNode, true, false);
        } else {
            serverCacheNode = this.cache.storage.loadServerCache(querySpec);
            // For incomplete stored data, server caches of child view entries are gathered first.
            // Stored children then fill only the keys those entries lack, so in-memory child data
            // wins, and the result stays marked incomplete.
            if (!serverCacheNode.complete) {
                Node node = EmptyNode.INSTANCE;
                for (Map.Entry<ChildKey, ValueTree<ViewEntry>> child : this.cache.viewTree.subtree(path).children) {
                    ViewEntry childEntry = child.getValue().value;
                    if (childEntry != null) {
                        Node childNode = childEntry.serverCache(Path.EMPTY);
                        if (childNode != null) {
                            node = node.withChild(child.getKey(), childNode);
                        }
                    }
                }
                for (NamedNode namedNode : serverCacheNode.getNode()) {
                    if (!node.hasChild(namedNode.name)) {
                        node = node.withChild(namedNode.name, namedNode.node);
                    }
                }
                Index index = querySpec.params.index;
                IndexedNode indexedNode = new IndexedNode(node, index);
                serverCacheNode = new CacheNode(indexedNode, false, false);
            }
        }
        boolean viewExists;
        if (viewEntry.viewFor(querySpec) != null) {
            viewExists = true;
        } else {
            viewExists = false;
        }
        // Only a new query that filters its data gets a tag. Tags come from nextTag: with nextTag
        // 7 this query gets ViewId 7 and the counter becomes 8. Both maps are updated so lookup
        // works in either direction.
        if (!viewExists && !querySpec.loadsAllData()) {
            Assertions.check(!this.cache.queryToTag.containsKey(querySpec), "View does not exist but we have a tag");
            QueryCache queryCache = this.cache;
            long tagId = queryCache.nextTag++;
            ViewId viewId = new ViewId(tagId);
            queryCache.queryToTag.put(querySpec, viewId);
            this.cache.tagToQuery.put(viewId, querySpec);
        }
        PendingWrites pendingWrites = this.cache.pendingWrites;
        // Write view over the pending writes at this path, which supplies the event cache below.
        androidx.appcompat.widget.a0_2 writeView = new androidx.appcompat.widget.a0_2(path, pendingWrites);
        QueryView registration = this.source;
        QuerySpec registrationSpec = registration.getQuerySpec();
        SyncView syncView = viewEntry.views.get(registrationSpec.params);
        if (syncView == null) {
            // The server node is passed only when that cache is complete. A non-null result makes
            // the event cache complete. Otherwise c is applied to the server node, or to an empty
            // node if there is none, and the cache is marked incomplete.
            Node eventNode = writeView.b(serverCacheNode.complete ? serverCacheNode.getNode() : noNode);
            boolean complete;
            if (eventNode != null) {
                complete = true;
            } else {
                eventNode = writeView.c(serverCacheNode.getNode() != null ? serverCacheNode.getNode() : EmptyNode.INSTANCE);
                complete = false;
            }
            Index index = registrationSpec.params.index;
            IndexedNode indexedNode = new IndexedNode(eventNode, index);
            CacheNode eventCacheNode = new CacheNode(indexedNode, complete, false);
            CachePair cachePair = new CachePair(eventCacheNode, serverCacheNode);
            syncView = new SyncView(registrationSpec, cachePair);
        }
        // For filtered queries, the keys now present in the event cache are recorded in storage as
        // the keys this query tracks.
        if (!registrationSpec.loadsAllData()) {
            HashSet<ChildKey> keys = new HashSet<>();
            Iterator<NamedNode> iterator = ((CacheNode) syncView.viewCache.eventCache).getNode().iterator();
            while (iterator.hasNext()) {
                keys.add(iterator.next().name);
            }
            viewEntry.storage.setTrackedKeys(registrationSpec, keys);
        }
        if (!viewEntry.views.containsKey(registrationSpec.params)) {
            viewEntry.views.put(registrationSpec.params, syncView);
        }
        viewEntry.views.put(registrationSpec.params, syncView);
        syncView.registrations.add(registration);
        CacheNode eventCache = (CacheNode) syncView.viewCache.eventCache;
        ArrayList<Change> changes = new ArrayList<>();
        // One child-added change is made per child, plus a value change only if the cache is
        // complete. For example, a complete cache with two children gives three changes.
        for (NamedNode namedNode : eventCache.getNode()) {
            changes.add(Change.childAdded(namedNode.name, namedNode.node));
        }
        if (eventCache.complete) {
            IndexedNode eventIndexedNode = (IndexedNode) eventCache.indexedNode;
            DataEvent.EventType type = DataEvent.EventType.VALUE;
            changes.add(new Change(type, eventIndexedNode, null, null, null));
        }
        List<Event> events = syncView.generateEvents(changes, (IndexedNode) eventCache.indexedNode, registration);
        // Listening starts only for a query that had no view before and is not under an ancestor's
        // complete view.
        if (!viewExists && !shadowed) {
            SyncView newView = viewEntry.viewFor(querySpec);
            QueryCache queryCache = this.cache;
            Path queryPath = querySpec.path;
            ViewId tag = queryCache.queryToTag.get(querySpec);
            QueryCache.EventRegistration listener = queryCache.new EventRegistration(newView);
            // A query that loads all data but is not the default spec is listened to as the plain
            // query at its path. Any other query is listened to as it is, with its tag, which is
            // null for unfiltered queries.
            queryCache.listenProvider.startListening(querySpec.loadsAllData() && !querySpec.isDefault() ? QuerySpec.atPath(querySpec.path) : querySpec, tag, listener, listener);
            ValueTree subtree = queryCache.viewTree.subtree(queryPath);
            // A tagged query must not sit under a complete view, while an untagged one has its
            // whole subtree visited with SubtreeVisitor.
            if (tag != null) {
                Assertions.check(!((ViewEntry) subtree.value).hasCompleteView(), "If we're adding a query, it shouldn't be shadowed");
            } else {
                subtree.foreach(new SubtreeVisitor(queryCache));
            }
        }
        return events;
    }

    public ViewLoadCallable(QueryCache queryCache, QueryView queryView) {
        this.cache = queryCache;
        this.source = queryView;
    }
}
