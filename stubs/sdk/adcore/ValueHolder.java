// Stand-in for the Google Mobile Ads SDK internals (not served): holds a value
package adcore;

public class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
