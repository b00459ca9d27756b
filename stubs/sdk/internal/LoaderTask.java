// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader chain as CodesActivity names it; each piece is the v3 piece of the same job.
package internal;

import android.content.Context;

public class LoaderTask {
    public final String adUnitId;

    public LoaderTask(LoaderFactory factory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object execute(Context context, boolean remote) {
        return new NativeLoaderBuilder(adUnitId);
    }
}
