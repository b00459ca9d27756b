// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader chain as CodesActivity names it; each piece is the v3 piece of the same job.
package internal;

import android.os.RemoteException;

/** A built loader (the name the code gives the stub-backed one serves the real one too). */
public class FallbackLoader extends v3.yn {
    public FallbackLoader(v3.zn builder) {
        super(builder);
    }

    public void loadAds(v3.rn request, int maxAds) throws RemoteException {
        h4(request, maxAds);
    }
}
