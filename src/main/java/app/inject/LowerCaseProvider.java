/*
 * Supplies a value through ValueSource.get, with the behaviour chosen by the constructor that
 * built the object. Only the ProviderModule form yields anything: it reads that module's value as
 * a String and returns it lowercased. The CoreModule and SettingsModule forms return null.
 */
package app.inject;

import java.util.Locale;
import java.util.Objects;

import app.core.CoreModule;
import app.core.SettingsModule;
import app.core.ValueSource;

public final class LowerCaseProvider implements ValueSource {
  public final int mode;
  public final Object source;

  public LowerCaseProvider(ProviderModule module) {
    mode = 0;
    source = module;
  }

  public LowerCaseProvider(CoreModule core) {
    mode = 1;
    source = core;
  }

  public LowerCaseProvider(SettingsModule settings) {
    mode = 2;
    source = settings;
  }

  @Override
  public final Object get() {
    switch (mode) {
      case 0:
        // A value that is not a String fails here with ClassCastException. A null value passes the
        // cast and then throws NullPointerException at toLowerCase.
        String name = (String) ((ProviderModule) source).value;
        // Locale.ROOT keeps the result independent of the device locale; for example, "I" still
        // lowercases to "i" under a Turkish default locale.
        return Objects.requireNonNull(
            name.toLowerCase(Locale.ROOT), "Cannot return null from a non-@Nullable @Provides method");
      default:
        return null;
    }
  }
}
