// Stand-in for the Play asset-delivery library (not served): builds keys of a key and a suffix
package text;

public final class KeyFormat {
    public static String join(String key, String suffix) {
        return key + ":" + suffix;
    }
}
