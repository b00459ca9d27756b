package app.scopes;

/**
 * Interface extending auth.Client with no members of its own.
 */
public interface MapTypeSpec extends auth.Client {

}
