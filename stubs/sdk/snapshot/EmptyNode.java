// Stand-in for the Firebase Realtime Database core (not served): the node holding nothing.
package snapshot;

public final class EmptyNode {
    public static final Node INSTANCE = new Node(null);
}
