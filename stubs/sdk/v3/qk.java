// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

import android.content.Context;

/** Maps a request for the loader service. */
public class qk {
    public static final qk a = new qk();

    public rn a(Context context, rn request) {
        return request;
    }
}
