package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import com.bumptech.glide.load.Encoder;

public class LibRegistryTest {
    @Test
    public void encoderLookupTakesTheFirstEntryForTheTypeOrASupertype() {
        EncoderRegistry registry = new EncoderRegistry();
        Encoder<CharSequence> chars = (data, file, options) -> true;
        Encoder<String> strings = (data, file, options) -> true;
        Encoder<Number> numbers = (data, file, options) -> true;
        registry.entries.add(new EncoderRegistry.EncoderEntry<>(CharSequence.class, chars));
        registry.entries.add(new EncoderRegistry.EncoderEntry<>(String.class, strings));
        registry.entries.add(new EncoderRegistry.EncoderEntry<>(Number.class, numbers));
        assertSame(chars, registry.getEncoder(String.class));
        assertSame(chars, registry.getEncoder(StringBuilder.class));
        assertSame(numbers, registry.getEncoder(Integer.class));
        assertNull(registry.getEncoder(Object.class));
    }

    @Test
    public void converterLookupScansKeysInOrderAndListsEachOutputOnce() {
        ConverterRegistry registry = new ConverterRegistry();
        registry.getOrCreateEntries("b").add(new ConverterRegistry.ConverterEntry<>(CharSequence.class, Integer.class, null));
        registry.getOrCreateEntries("a").add(new ConverterRegistry.ConverterEntry<>(String.class, Long.class, null));
        registry.getOrCreateEntries("a").add(new ConverterRegistry.ConverterEntry<>(Object.class, Integer.class, null));
        assertEquals(Arrays.asList("b", "a"), registry.keys);
        assertEquals(Arrays.asList(Integer.class, Long.class), registry.findConvertibleTypes(String.class, Number.class));
        assertEquals(Collections.singletonList(Integer.class), registry.findConvertibleTypes(Object.class, Number.class));
        assertTrue(registry.findConvertibleTypes(String.class, String.class).isEmpty());
    }
}
