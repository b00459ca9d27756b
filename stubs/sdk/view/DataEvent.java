// Stand-in for the Firebase Realtime Database core (not served): a data event (child added or value) for a registration.
package view;

import query.view.QueryView;
import snapshot.ChildKey;
import snapshot.Node;

public final class DataEvent implements Event {
    public enum EventType { CHILD_ADDED, VALUE }

    public final EventType eventType;
    public final QueryView registration;
    public final ChildKey key;
    public final Node node;

    public DataEvent(EventType eventType, QueryView registration, ChildKey key, Node node) {
        this.eventType = eventType;
        this.registration = registration;
        this.key = key;
        this.node = node;
    }
}
