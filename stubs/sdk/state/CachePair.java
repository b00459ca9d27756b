// Stand-in for the Firebase Realtime Database core (not served): a view's event cache and server cache.
package state;

import caching.CacheNode;

public final class CachePair {
    public final CacheNode eventCache;
    public final CacheNode serverCache;

    public CachePair(CacheNode eventCache, CacheNode serverCache) {
        this.eventCache = eventCache;
        this.serverCache = serverCache;
    }
}
