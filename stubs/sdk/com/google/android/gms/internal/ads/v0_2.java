// Stand-in for the Google Mobile Ads SDK internals (not served): holds an ad web view
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class v0_2 {
    public WebView f;
}
