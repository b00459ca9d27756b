// Stand-in for the Google Mobile Ads SDK internals (not served): loads an ad web view with its parameters
package adcore;

public class WebViewLoader {
    public Params params;

    public static class Params {
        public AdOptions options;
    }
}
