/*
 * Checks that LowerCaseProvider lowercases a module's value the same way under any default locale,
 * gives null for modules without a value and throws on a null value.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Locale;

import org.junit.Test;

import app.core.CoreModule;
import app.core.SettingsModule;

public class LibInjectTest {
    @Test
    public void lowerCasesTheModuleValueWhateverTheDeviceLanguage() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(new Locale("tr"));
        try {
            assertEquals("title", new LowerCaseProvider(new ProviderModule("TITLE")).get());
        } finally {
            // Restoring in finally keeps the Turkish locale from leaking into other tests when the
            // assertion fails.
            Locale.setDefault(saved);
        }
        assertNull(new LowerCaseProvider(new CoreModule()).get());
        assertNull(new LowerCaseProvider(new SettingsModule()).get());
        assertThrows(NullPointerException.class, () -> new LowerCaseProvider(new ProviderModule(null)).get());
    }
}
