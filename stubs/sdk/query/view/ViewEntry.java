// Stand-in for the Firebase Realtime Database core (not served): the views kept at one location, by query parameters.
package query.view;

import java.util.HashMap;
import java.util.Map;

import app.storage.StorageDriver;
import params.QueryParams;
import snapshot.Node;
import view.QuerySpec;
import view.SyncView;

public class ViewEntry {
    public final StorageDriver storage;
    public final Map<QueryParams, SyncView> views = new HashMap<>();

    public ViewEntry(StorageDriver storage) {
        this.storage = storage;
    }

    /** The complete server data at path below this location, from any view holding it, else null. */
    public Node serverCache(Path path) {
        for (SyncView view : views.values()) {
            if (view.viewCache.serverCache.complete) {
                return view.viewCache.serverCache.getNode().getChild(path);
            }
        }
        return null;
    }

    public boolean hasCompleteView() {
        return viewFor(QuerySpec.atPath(Path.EMPTY)) != null;
    }

    /** A query loading all data is served by any complete view; a filtered one by its own view. */
    public SyncView viewFor(QuerySpec query) {
        if (query.loadsAllData()) {
            for (SyncView view : views.values()) {
                if (view.query.loadsAllData()) {
                    return view;
                }
            }
            return null;
        }
        return views.get(query.params);
    }
}
