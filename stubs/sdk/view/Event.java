// Stand-in for the Firebase Realtime Database core (not served): an event raised for a registration.
package view;

public interface Event {
}
