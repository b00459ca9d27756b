// Stand-in for the Google Mobile Ads SDK internals (not served): the debug-logging flags
package internal;

public final class DebugFlags {
    public static final adcore.Flag<Boolean> developerSettingsCheck = new adcore.Flag<>(false);
}
