// Stand-in for the Google Mobile Ads SDK internals (not served): a feature flag with its value
package adcore;

public class Flag<T> {
    public T value;

    public Flag(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
