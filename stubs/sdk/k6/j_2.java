// Stand-in for the Firebase Realtime Database SDK (not served): key checks of a path string.
package k6;

public final class j_2 {
    private j_2() {
    }

    public static void a(String path) {
        for (char c : path.toCharArray()) {
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 0x20 || c == 0x7f) {
                throw new c6.b_2("Invalid Firebase Database path: " + path
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }

    /** At the root, the reserved ".info" branch may be named too. */
    public static void b(String path) {
        a(path.startsWith(".info") ? path.substring(5) : path);
    }
}
