/*
 * Holds a public mutable map of named values as a deprecated configuration object.
 */
package app.extras;

import java.util.HashMap;

@Deprecated
public final class ExtrasHolder implements config.Configuration {

  public final HashMap<String, Object> values = new HashMap<>();

}
