// Stand-in for the Google Mobile Ads SDK internals (not served): holds a web view
package adcore;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}
