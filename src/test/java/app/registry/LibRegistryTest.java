/*
 * Checks lookups in several library pieces under Robolectric, which lets Bundle and SparseArray
 * work on the JVM: an encoder registry, a converter registry, a session check against a session
 * store, and an event handler that passes on only the details of flagged events.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.widget.a0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adcore.EventDetails;
import adcore.EventFlags;
import adcore.EventSource;
import assetpacks.SessionStore;
import install.SessionRecord;

import com.bumptech.glide.load.Encoder;
import com.google.android.gms.internal.ads.j9;

@RunWith(RobolectricTestRunner.class)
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
        // chars was added before strings, so a String request matches chars first: entry order
        // decides, not how close the type is.
        assertSame(chars, registry.getEncoder(String.class));
        // StringBuilder is a CharSequence, so it also falls to chars though it has no entry of its
        // own.
        assertSame(chars, registry.getEncoder(StringBuilder.class));
        assertSame(numbers, registry.getEncoder(Integer.class));
        // No entry's type is Object or a supertype of it, so the lookup finds nothing and gives
        // null.
        assertNull(registry.getEncoder(Object.class));
    }

    @Test
    public void converterLookupScansKeysInOrderAndListsEachOutputOnce() {
        ConverterRegistry registry = new ConverterRegistry();
        registry.getOrCreateEntries("b").add(new ConverterRegistry.ConverterEntry<>(CharSequence.class, Integer.class, null));
        registry.getOrCreateEntries("a").add(new ConverterRegistry.ConverterEntry<>(String.class, Long.class, null));
        registry.getOrCreateEntries("a").add(new ConverterRegistry.ConverterEntry<>(Object.class, Integer.class, null));
        // Keys keep the order of first creation, and the second "a" call reuses the existing entry
        // list instead of adding the key again.
        assertEquals(Arrays.asList("b", "a"), registry.keys);
        // Trace: "b" gives Integer (String is a CharSequence), then "a" gives Long and Integer
        // again; the repeat is dropped, leaving Integer then Long.
        assertEquals(Arrays.asList(Integer.class, Long.class), registry.findConvertibleTypes(String.class, Number.class));
        // Only the Object-to-Integer entry accepts an Object source; CharSequence and String
        // entries do not.
        assertEquals(Collections.singletonList(Integer.class), registry.findConvertibleTypes(Object.class, Number.class));
        // No entry produces String, so the result is empty rather than null.
        assertTrue(registry.findConvertibleTypes(String.class, String.class).isEmpty());
    }

    @Test
    public void sessionCheckWantsAnUnknownSessionAndSkipsACanceledOne() {
        SessionStore store = new SessionStore();
        SessionRecord record = new SessionRecord();
        record.state.status = 6;
        store.sessions.put(5, record);
        Bundle bundle = new Bundle();
        // With no session_id in the bundle the check answers TRUE.
        assertEquals(Boolean.TRUE, new TaggedHandler(store, bundle).call());
        bundle.putInt("session_id", 9);
        // Session 9 is not in the store, so the check answers TRUE.
        assertEquals(Boolean.TRUE, store.runInTransaction(new a0_2(store, bundle)));
        bundle.putInt("session_id", 5);
        // Session 5 is stored with status 6, and for it the check answers FALSE.
        assertEquals(Boolean.FALSE, store.runInTransaction(new a0_2(store, bundle)));
    }

    @Test
    public void eventListenerHandsTheFlaggedEventsDetailsToTheSink() {
        j9 host = new j9();
        EventDetails started = new EventDetails() { };
        EventDetails ended = new EventDetails() { };
        host.i.put(3, started);
        host.i.put(7, ended);
        EventFlags flags = new EventFlags();
        // Only event 7 is flagged, so event 3's details must not reach the sink.
        flags.flags.put(7, true);
        EventSource source = new EventSource() { };
        Object[] received = new Object[2];
        new TaggedHandler(host, (from, details) -> {
            received[0] = from;
            received[1] = details;
        }).onEvents(source, flags);
        assertSame(source, received[0]);
        SparseArray<?> details = (SparseArray<?>) received[1];
        // The array holds just the flagged event: one entry, under key 7, the same object that was
        // stored.
        assertEquals(1, details.size());
        assertSame(ended, details.get(7));
    }
}
