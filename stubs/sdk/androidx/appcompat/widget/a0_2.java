// Stand-in for the Firebase database core and Play asset delivery (not served; not an appcompat class): an outlined class with two jobs: the event cache a path's pending writes give, or the session check of a status bundle
package androidx.appcompat.widget;

import android.os.Bundle;

import java.util.concurrent.Callable;

import assetpacks.SessionStore;
import query.view.Path;
import query.view.PendingWrites;
import snapshot.Node;

public final class a0_2 implements Callable<Object> {
    public final Object first;
    public final Object second;

    public a0_2(Path path, PendingWrites writes) {
        this.first = path;
        this.second = writes;
    }

    public a0_2(SessionStore store, Bundle bundle) {
        this.first = store;
        this.second = bundle;
    }

    /** The complete event cache: the complete server cache with the pending writes, none kept here. */
    public Node b(Node completeServerCache) {
        return completeServerCache;
    }

    /** The event children: the server children with the pending writes, none kept here. */
    public Node c(Node serverChildren) {
        return serverChildren;
    }

    /** The session check of TaggedHandler kind 25. */
    @Override
    public Object call() {
        return new app.registry.TaggedHandler((SessionStore) first, (Bundle) second).call();
    }
}
