// Stand-in for the Google Mobile Ads SDK internals (not served): an output stream whose bytes become a ByteString
package adcore;

import java.io.ByteArrayOutputStream;

public class ByteStringOutput extends ByteArrayOutputStream {
    public ByteStringOutput(int initialCapacity) {
        super(initialCapacity);
    }

    public ByteString toByteString() {
        return new ByteString(toByteArray());
    }
}
