// Stand-in for the Google Mobile Ads SDK internals (not served): holds the user agent, set once under its lock
package com.google.android.gms.ads.internal.util;

public class g_2 {
    public final Object d_4 = new Object();
    public String e;

    /** The platform's default user agent. */
    public static String K() {
        return System.getProperty("http.agent");
    }
}
