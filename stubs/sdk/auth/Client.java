// Stand-in for the Play services internals (not served): an API client
package auth;

public interface Client {
}
