/*
 * Builds a new Bundle with two string extras; with equal keys the second value replaces the first.
 */
package helpers;

import android.os.Bundle;

/**
 * A Bundle of two string extras.
 */
public final class BundleHelper {
    public static Bundle of(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
