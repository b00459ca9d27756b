// Stand-in for the Google Mobile Ads SDK internals (not served): the SDK's flags
package adcore;

public final class AdFlags {
    public static final Flag<Boolean> trackLatency = new Flag<>(false);
}
