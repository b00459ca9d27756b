// Stand-in for the Google Mobile Ads SDK internals (not served): an image captured for an ad report (format 1 = PNG, origin 1 = the ad view)
package adcore;

public class CapturedImage extends Message {
    public ByteString data;
    public int format;
    public int origin;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new CapturedImage());
    }

    public static void setData(CapturedImage image, ByteString data) {
        image.data = data;
    }

    public static void setDefaultFormat(CapturedImage image) {
        image.format = 1;
    }

    public static void setDefaultOrigin(CapturedImage image) {
        image.origin = 1;
    }
}
