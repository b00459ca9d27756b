// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

import com.google.android.gms.ads.AdListener;

/** Carries the app's ad listener into the loader. */
public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
