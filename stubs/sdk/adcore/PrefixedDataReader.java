// Stand-in for the Google Mobile Ads SDK internals (not served): a reader that gives the held bytes before the inner reader's
package adcore;

public class PrefixedDataReader implements DataReader {
    public final ValueHolder<byte[]> prefix;
    public final int length;
    public final DataReader inner;

    public PrefixedDataReader(ValueHolder<byte[]> prefix, int length, DataReader inner) {
        this.prefix = prefix;
        this.length = length;
        this.inner = inner;
    }
}
