// Stand-in for the Google Mobile Ads SDK internals (not served): makes data readers
package adcore;

public interface DataReaderFactory {
    DataReader create();
}
