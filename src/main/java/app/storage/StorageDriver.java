package app.storage;

import caching.CacheNode;
import query.view.CompoundWrite;
import query.view.Path;
import snapshot.ChildKey;
import snapshot.Node;
import view.QuerySpec;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Storage operations grouped by the query or event they act on.
 */
public interface StorageDriver {
    void insert(Path event, Node value);
    void update(QuerySpec db, Node value);
    void expire(Path event, CompoundWrite documentId, long expiresAt);
    void remove(Path event, CompoundWrite documentId);
    void delete(Path event, CompoundWrite documentId);
    void clear(QuerySpec db);
    void purge(long now);
    /**
     * expectedRev is the revision the stored document must still have for the replace to apply.
     */
    void replace(Path event, Node doc, long expectedRev);
    <T> T runInTransaction(Callable<T> callable);
    void begin(QuerySpec db);
    void commit(QuerySpec db);
    CacheNode prepare(QuerySpec db);
    void evict(QuerySpec db, Set<ChildKey> collections);
    /**
     * Brings the stored key set for the given collections in line with keys.
     */
    void syncKeys(QuerySpec db, Set<ChildKey> collections, Set<ChildKey> keys);
}
