// Stand-in for the Play services internals (not served): builds API clients
package auth;

public class ClientBuilder<A, B> {
}
