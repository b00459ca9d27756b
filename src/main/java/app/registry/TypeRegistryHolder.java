package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.ConcurrentMap;

import util.TypeKey;

import load.DecodeStep;
import load.LoadChain;

import transcode.PassThroughTranscoder;

public class TypeRegistryHolder
{
    /**
     * Shared fallback chain from Object to Object: one decode step with no decoders and a
     * pass-through transcoder.
     */
    public static final LoadChain<?, ?, ?> EMPTY_DESCRIPTOR = new LoadChain(Object.class, Object.class, Object.class, Collections.singletonList(new DecodeStep(Object.class, Object.class, Object.class, Collections.emptyList(), new PassThroughTranscoder(), null)), null);
    public final ConcurrentMap<TypeKey, LoadChain<?, ?, ?>> descriptors;
    /**
     * Holds null until a session key is set.
     */
    public final AtomicReference<TypeKey> currentSession;
    
    public TypeRegistryHolder() {
        this.descriptors = new ConcurrentMap<TypeKey, LoadChain<?, ?, ?>>();
        this.currentSession = new AtomicReference<TypeKey>();
    }
}
