/*
 * Contract for a storage backend addressed by Path and QuerySpec. It covers writing Node values
 * and CompoundWrite merges, deletes and replacements, expiry and purging against long timestamps,
 * and running a Callable inside a transaction. It also covers per-query bookkeeping: marking a
 * query active, committing it, loading its server cache and recording its tracked child keys.
 */
package app.storage;

import caching.CacheNode;
import query.view.CompoundWrite;
import query.view.Path;
import snapshot.ChildKey;
import snapshot.Node;
import view.QuerySpec;

import java.util.Set;
import java.util.concurrent.Callable;

public interface StorageDriver {
    void insert(Path path, Node value);
    void update(QuerySpec query, Node value);
    void expire(Path path, CompoundWrite write, long expiresAt);
    void applyMerge(Path path, CompoundWrite merge);
    void delete(Path path, CompoundWrite write);
    void clear(QuerySpec query);
    void purge(long now);
    void replace(Path path, Node doc, long expectedRev);
    <T> T runInTransaction(Callable<T> callable);
    void markQueryActive(QuerySpec query);
    void commit(QuerySpec query);
    CacheNode loadServerCache(QuerySpec query);
    void setTrackedKeys(QuerySpec query, Set<ChildKey> keys);
    void syncKeys(QuerySpec query, Set<ChildKey> collections, Set<ChildKey> keys);
}
