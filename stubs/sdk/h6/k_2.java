// Stand-in for the Firebase Realtime Database SDK (not served): a repo; a registration reads its node over the
// database's REST protocol (GET <url>/<path>.json) and hands the snapshot, or the failure, to the listener on the main looper.
package h6;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class k_2 {
    public final RepoInfo a;
    public final DatabaseConfig h;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    k_2(RepoInfo repoInfo, DatabaseConfig config) {
        this.a = repoInfo;
        this.h = config;
    }

    /**
     * Unlike the real SDK, which keeps a persistent connection and also reports later changes to
     * the node, this stub reads the node once over REST and posts only that single snapshot or
     * error.
     */
    public void a(n0_2 registration) {
        h_2 path = registration.f.a;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(a.a + path + ".json").openConnection();
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            Object value = new JSONTokener(body.toString(StandardCharsets.UTF_8.name())).nextValue();
            String text = path.toString();
            String key = path.isEmpty() ? null : text.substring(text.lastIndexOf('/') + 1);
            c6.DataSnapshot snapshot = new c6.DataSnapshot(key, value);
            mainHandler.post(() -> {
                if (!registration.g()) {
                    registration.e.onDataChange(snapshot);
                }
            });
        } catch (Exception e) {
            c6.DatabaseError error = new c6.DatabaseError(String.valueOf(e.getMessage()));
            mainHandler.post(() -> registration.e.onCancelled(error));
        }
    }
}
