package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The ad unit ids that the splash screen stores from the database's "ID" node, read back by key
 * ("first_native", "second_interstitial", "banner", ...), and the network check the screens make.
 */
public final class AdHelper {
    /**
     * The name of the preferences file. Ids stored under it outlast restarts and are read by every
     * screen.
     */
    public static final String PREFERENCES = "ad_unit_ids";

    private AdHelper() {
    }

    public static void setAdUnitId(Context context, String key, String adUnitId) {
        // apply writes in the background, but the new value is visible to reads at once.
        preferences(context).edit().putString(key, adUnitId).apply();
    }

    /** An id that was never stored reads as the empty string. */
    public static String getAdUnitId(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline rather than throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static SharedPreferences preferences(Context context) {
        // The application context gives the same file whichever activity passes its context.
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
