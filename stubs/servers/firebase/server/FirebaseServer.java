// Replacement for the Firebase Realtime Database server: serves the JSON tree of a data file by path over the
// REST protocol on localhost:9000 (GET /ID.json gives the "ID" node; a missing path gives null).
package firebase.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseServer {
    public static final int PORT = 9000;
    public static final String DATA_FILE = "stubs/servers/firebase/server/database.json";

    private static HttpServer server;

    private final String text;
    private int pos;

    private FirebaseServer(String text) {
        this.text = text;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : DATA_FILE);
    }

    public static synchronized void start(String dataFile) throws IOException {
        stop();
        Object tree = new FirebaseServer(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).value();
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", exchange -> handle(exchange, tree));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange, Object tree) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String body;
        if (!"GET".equals(exchange.getRequestMethod()) || !path.endsWith(".json")) {
            status = 400;
            body = "{\"error\":\"only GET <path>.json is served\"}";
        } else {
            Object node = tree;
            for (String key : path.substring(0, path.length() - 5).split("/")) {
                if (!key.isEmpty()) {
                    node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
                }
            }
            body = write(node);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Objects become maps (keys as written); any other value is kept as its JSON text. */
    private Object value() {
        skipSpace();
        if (text.charAt(pos) != '{') {
            int start = pos;
            skipValue();
            return text.substring(start, pos);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        pos++;
        skipSpace();
        if (text.charAt(pos) == '}') {
            pos++;
            return map;
        }
        do {
            skipSpace();
            int start = pos;
            skipValue();
            String key = text.substring(start + 1, pos - 1);
            skipSpace();
            pos++; // ':'
            map.put(key, value());
            skipSpace();
        } while (text.charAt(pos++) == ',');
        return map;
    }

    private void skipValue() {
        int depth = 0;
        do {
            char c = text.charAt(pos++);
            if (c == '"') {
                while (text.charAt(pos) != '"') {
                    pos += text.charAt(pos) == '\\' ? 2 : 1;
                }
                pos++;
            } else if (c == '[' || c == '{') {
                depth++;
            } else if (c == ']' || c == '}') {
                depth--;
            } else if (depth == 0) {
                while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) {
                    pos++;
                }
            }
        } while (depth > 0);
    }

    private void skipSpace() {
        while (Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private static String write(Object node) {
        if (!(node instanceof Map)) {
            return node == null ? "null" : (String) node;
        }
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            out.append(out.length() > 1 ? "," : "").append('"').append(entry.getKey()).append("\":").append(write(entry.getValue()));
        }
        return out.append('}').toString();
    }
}
