// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package n;

import android.util.Log;

/** The ad SDK's logger. */
public final class a_2 {
    private static final String TAG = "Ads";

    private a_2() {
    }

    public static void s(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void v(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
