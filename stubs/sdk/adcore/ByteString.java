// Stand-in for the Google Mobile Ads SDK internals (not served): immutable bytes
package adcore;

public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
