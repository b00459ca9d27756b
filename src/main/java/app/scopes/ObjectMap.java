package app.scopes;

/**
 * Empty ClientBuilder subclass over Object types, used as the AuthScopes builder instance.
 */
public final class ObjectMap extends auth.ClientBuilder<Object, Object> {

}
