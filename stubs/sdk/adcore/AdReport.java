// Stand-in for the Google Mobile Ads SDK internals (not served): a report about an ad
package adcore;

public class AdReport extends Message {
    public CapturedImage image;

    public static void setImage(AdReport report, CapturedImage image) {
        report.image = image;
    }
}
