// Stand-in for the Firebase Realtime Database core (not served): the tag of a filtered query.
package query.view;

public final class ViewId {
    public final long id;

    public ViewId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ViewId && id == ((ViewId) o).id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
