package app.storage;

import app.cache.CacheEntry;
import app.model.DocumentId;
import app.model.Event;
import app.node.Key;
import app.node.Node;
import app.query.Query;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Storage operations grouped by the query or event they act on.
 */
public interface StorageDriver {
    void insert(Event event, Node value);
    void update(Query db, Node value);
    void expire(Event event, DocumentId documentId, long expiresAt);
    void remove(Event event, DocumentId documentId);
    void delete(Event event, DocumentId documentId);
    void clear(Query db);
    void purge(long now);
    /**
     * expectedRev is the revision the stored document must still have for the replace to apply.
     */
    void replace(Event event, Node doc, long expectedRev);
    <T> T runInTransaction(Callable<T> callable);
    void begin(Query db);
    void commit(Query db);
    CacheEntry prepare(Query db);
    void evict(Query db, Set<Key> collections);
    /**
     * Brings the stored key set for the given collections in line with keys.
     */
    void syncKeys(Query db, Set<Key> collections, Set<Key> keys);
}
