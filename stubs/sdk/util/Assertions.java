// Stand-in for the Firebase Realtime Database core (not served): internal consistency checks.
package util;

public final class Assertions {
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
