// Stand-in for the Google Mobile Ads SDK internals (not served): the platform level the SDK runs on
package internal;

public final class BuildInfo {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
