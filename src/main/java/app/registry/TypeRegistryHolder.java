/*
 * Holds a cache of Glide LoadPath descriptors keyed by MultiClassKey, a key reference that starts
 * empty, and one shared empty descriptor.
 */
package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class TypeRegistryHolder
{
    /**
     * A LoadPath from Object to Object whose only DecodePath has no decoders and uses a
     * UnitTranscoder; it is a single static instance shared by every holder.
     */
    public static final LoadPath<?, ?, ?> EMPTY_DESCRIPTOR = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
    /**
     * ArrayMap does no locking of its own, so concurrent use of this map needs outside
     * synchronization.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> descriptors;
    /**
     * Starts holding null; being atomic, it can be read and swapped without a lock.
     */
    public final AtomicReference<MultiClassKey> currentSession;
    
    public TypeRegistryHolder() {
        this.descriptors = new ArrayMap<MultiClassKey, LoadPath<?, ?, ?>>();
        this.currentSession = new AtomicReference<MultiClassKey>();
    }
}
