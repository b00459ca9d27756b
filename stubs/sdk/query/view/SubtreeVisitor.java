// Stand-in for the Firebase Realtime Database core (not served): stops the listens that a new complete listen above them covers.
package query.view;

import util.ValueTree;
import view.SyncView;

public class SubtreeVisitor implements ValueTree.Visitor<ViewEntry> {
    public final QueryCache cache;

    public SubtreeVisitor(QueryCache cache) {
        this.cache = cache;
    }

    /** Every view below the new one, and the filtered views beside it. */
    @Override
    public void visit(Path path, ViewEntry entry) {
        for (SyncView view : entry.views.values()) {
            if (!path.isEmpty() || !view.query.loadsAllData()) {
                cache.listenProvider.stopListening(view.query, cache.queryToTag.get(view.query));
            }
        }
    }
}
