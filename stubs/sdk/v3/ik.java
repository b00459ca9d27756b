// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

import com.google.android.gms.ads.AdListener;

/** Carries the app's ad listener into the loader. */
public class ik {
    public final AdListener listener;

    public ik(AdListener listener) {
        this.listener = listener;
    }
}
