// Stand-in for the Google Mobile Ads SDK internals (not served): the SDK's stored settings
package com.google.android.gms.ads.internal.util;

public class f_2 {
    public final Settings settings = new Settings();

    public Settings n() {
        return settings;
    }

    public static class Settings {
        public String e;
    }
}
