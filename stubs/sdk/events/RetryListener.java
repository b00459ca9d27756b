// Stand-in for the Firebase core (not served): told of retries
package events;

public interface RetryListener {
}
