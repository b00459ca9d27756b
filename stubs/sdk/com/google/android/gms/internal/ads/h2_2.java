// Stand-in for the Google Mobile Ads SDK internals (not served): an ad web view's JS bridge
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

import adcore.AdRequestConfig;
import adcore.ContentListener;
import adcore.ResponseInfo;

public interface h2_2 {
    void C0(String name, ContentListener listener);

    void p0(AdRequestConfig config, ResponseInfo info);

    void A(String event, JSONObject data);

    void V();

    l2_2 e();
}
