// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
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
