// Stand-in for the Firebase Realtime Database SDK (not served): URL parsing and assertions.
package k6;

import java.net.URI;

public final class i_2 {
    private i_2() {
    }

    public static e_2 c(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (Exception e) {
            throw new c6.b_2("Invalid Firebase Database url specified: " + url);
        }
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new c6.b_2("Invalid Firebase Database url specified: " + url);
        }
        String root = uri.getScheme() + "://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort());
        return new e_2(new h6.RepoInfo(root), new h6.h_2(uri.getPath() == null ? "" : uri.getPath()));
    }

    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
