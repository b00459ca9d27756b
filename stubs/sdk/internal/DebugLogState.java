// Stand-in for the Google Mobile Ads SDK internals (not served): whether ad debug logging is on, under its lock
package internal;

public final class DebugLogState {
    public static final Object lock = new Object();
    public static boolean enabled;
}
