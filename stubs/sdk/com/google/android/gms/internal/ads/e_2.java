// Stand-in for the Google Mobile Ads SDK internals (not served): small checks and wrappers
package com.google.android.gms.internal.ads;

public final class e_2 {
    /** Fails unless 0 <= index < size. */
    public static void k(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }

    /** Wraps a handle for the remote side. */
    public static Object a(remote.RemoteHandle handle) {
        return new wrappers.WrappedObject<>(handle);
    }
}
