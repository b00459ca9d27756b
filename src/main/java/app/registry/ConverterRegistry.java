/*
 * Groups decoders under string keys, keeping the keys in the order they were first registered, and
 * answers which output classes can be produced from a given input class. getOrCreateEntries
 * registers a key once and hands back that key's live list, which the caller fills with
 * ConverterEntry objects. findConvertibleTypes later walks the keys in that order and each key's
 * list, collecting the distinct output classes whose entry matches. Both methods lock on the
 * registry instance.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

public class ConverterRegistry
{
    public final List<String> keys;
    public final Map<String, List<ConverterEntry<?, ?>>> entries;
    
    public ConverterRegistry() {
        this.keys = new ArrayList<String>();
        this.entries = new HashMap<String, List<ConverterEntry<?, ?>>>();
    }

    public static class ConverterEntry<T, R> {
        public final Class<T> fromType;
        public final ResourceDecoder<T, R> converter;
        public final Class<R> toType;

        public ConverterEntry(final Class<T> fromType, final Class<R> toType, final ResourceDecoder<T, R> converter) {
            this.fromType = fromType;
            this.toType = toType;
            this.converter = converter;
        }

        /**
         * True when this entry can take clazz as input (fromType is clazz or a supertype of it)
         * and its output fits where clazz2 is wanted; for example, an entry from InputStream to
         * Bitmap matches (FileInputStream, Object) but not (String, Object).
         */
        public boolean matches(final Class<?> clazz, final Class<?> clazz2) {
            return this.fromType.isAssignableFrom(clazz) && clazz2.isAssignableFrom(this.toType);
        }
    }

    public synchronized <T, R> List<Class<R>> findConvertibleTypes(final Class<T> clazz, final Class<R> clazz2) {
        final ArrayList<Class<R>> sourceList = new ArrayList<Class<R>>();
        // Walking keys rather than the map keeps the result in registration order, which a HashMap
        // would not give.
        for (final String key : this.keys) {
            final List<ConverterEntry<?, ?>> land = this.entries.get(key);
            // A key whose bucket is absent from the map is skipped.
            if (land != null) {
                for (final ConverterEntry<?, ?> consumer : land) {
                    // The contains check keeps each output class once, at the position where it
                    // was first found.
                    if (consumer.matches(clazz, clazz2) && !sourceList.contains(consumer.toType)) {
                        sourceList.add((Class<R>) consumer.toType);
                    }
                }
            }
        }
        return sourceList;
    }
    
    public final synchronized List<ConverterEntry<?, ?>> getOrCreateEntries(final String s) {
        // The linear contains check keeps keys unique, so a bucket is never walked twice by
        // findConvertibleTypes.
        if (!this.keys.contains(s)) {
            this.keys.add(s);
        }
        List<ConverterEntry<?, ?>> list;
        // The list is created and stored on first request, so later calls for the same key return
        // the same list.
        if ((list = this.entries.get(s)) == null) {
            list = (List<ConverterEntry<?, ?>>)new ArrayList();
            this.entries.put(s, list);
        }
        return list;
    }
    

}
