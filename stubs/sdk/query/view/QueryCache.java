// Stand-in for the Firebase Realtime Database core (not served): the sync tree, its views, query tags and listens.
package query.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.storage.StorageDriver;
import tree.operation.Operation;
import util.ValueTree;
import view.QuerySpec;
import view.SyncView;

public class QueryCache {
    public ValueTree<ViewEntry> viewTree = new ValueTree<>(null);
    public final StorageDriver storage;
    public final Map<QuerySpec, ViewId> queryToTag = new HashMap<>();
    public final Map<ViewId, QuerySpec> tagToQuery = new HashMap<>();
    public long nextTag = 1L;
    public final PendingWrites pendingWrites = new PendingWrites();
    public final ListenProvider listenProvider;

    public QueryCache(StorageDriver storage, ListenProvider listenProvider) {
        this.storage = storage;
        this.listenProvider = listenProvider;
    }

    public interface ListenProvider {
        void startListening(QuerySpec query, ViewId tag, EventRegistration hash, EventRegistration onComplete);

        void stopListening(QuerySpec query, ViewId tag);
    }

    /** What a listen reports to: the view it was started for. */
    public class EventRegistration {
        public final SyncView view;

        public EventRegistration(SyncView view) {
            this.view = view;
        }
    }

    public static QuerySpec queryForTag(QueryCache cache, ViewId tag) {
        return cache.tagToQuery.get(tag);
    }

    /** Applies the operation (path relative to the query) to the query's view; no view gives no events. */
    public static List applyTaggedOperation(QueryCache cache, QuerySpec query, Operation operation) {
        ViewEntry entry = cache.viewTree.valueAt(query.path);
        SyncView view = entry == null ? null : entry.views.get(query.params);
        return view == null ? Collections.emptyList() : view.applyOperation(operation);
    }
}
