// Stand-in for the Google Mobile Ads SDK (not served): an error reported by a load or a show.
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error as a bundle, the form a remote listener takes. */
    public android.os.Bundle toInfo() {
        android.os.Bundle info = new android.os.Bundle();
        info.putInt("code", code);
        info.putString("message", message);
        info.putString("domain", domain);
        return info;
    }
}
