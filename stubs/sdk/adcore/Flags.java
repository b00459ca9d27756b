// Stand-in for the Google Mobile Ads SDK internals (not served): the SDK's video flags
package adcore;

public final class Flags {
    public static final Flag<Boolean> VIDEO_METADATA = new Flag<>(false);
}
