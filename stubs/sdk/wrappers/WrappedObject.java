// Stand-in for the Play services internals (not served): an object wrapped for the remote side
package wrappers;

public final class WrappedObject<T> {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }
}
