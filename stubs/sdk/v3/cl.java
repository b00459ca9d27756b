// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

import android.content.Context;

/** The task that makes a native loader builder for one ad unit. */
public class cl {
    public final String adUnitId;

    public cl(fl client, Context context, String adUnitId, tw adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new yl(adUnitId);
    }
}
