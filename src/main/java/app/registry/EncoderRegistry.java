/*
 * Holds encoders in registration order and finds the one to use for a data class.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry
{
    public final List<EncoderEntry<?>> entries;

    public static final class EncoderEntry<T> {
        public final Class<T> dataType;
        public final Encoder<T> encoder;

        public EncoderEntry(final Class<T> dataType, final Encoder<T> encoder) {
            this.dataType = dataType;
            this.encoder = encoder;
        }
    }
    
    public EncoderRegistry() {
        this.entries = new ArrayList<EncoderEntry<?>>();
    }

    /**
     * Returns the first entry whose data type is clazz or a supertype of it, so an earlier,
     * broader registration wins over a later, exact one; returns null when nothing matches.
     */
    public synchronized <Z> Encoder<Z> getEncoder(final Class<Z> clazz) {
        for (int size = this.entries.size(), i = 0; i < size; ++i) {
            final EncoderEntry<?> encoderEntry = this.entries.get(i);
            if (encoderEntry.dataType.isAssignableFrom(clazz)) {
                return (Encoder<Z>)encoderEntry.encoder;
            }
        }
        return null;
    }

}
