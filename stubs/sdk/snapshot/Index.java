// Stand-in for the Firebase Realtime Database core (not served): the ordering a query's children follow.
package snapshot;

public class Index {
}
