// Stand-in for the Firebase Realtime Database core (not served): the user writes not yet acknowledged (none are kept here).
package query.view;

public class PendingWrites {
}
