package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stand-in HTTP server on 127.0.0.1 that answers GET requests with JSON, worked out from the data
 * file it holds. The first start takes a free port; stop closes it and start opens it again on the
 * same port, so the address the app was pointed at stays valid.
 */
public abstract class JsonServer {
    private final String path;
    private Path dataFile;
    private int port;
    private HttpServer server;

    protected JsonServer(String path, Path dataFile) {
        this.path = path;
        this.dataFile = dataFile;
    }

    /** Starts serving under [path]; a server already running stays as it is. */
    public final synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        port = server.getAddress().getPort();
        server.createContext(path, this::handle);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, getClass().getSimpleName());
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Stops serving: requests are then refused, as by a server that is down. */
    public final synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    /** Answers from [dataFile] from now on. */
    public final synchronized void useData(Path dataFile) {
        this.dataFile = dataFile;
    }

    /** The server's address with its path, such as http://127.0.0.1:41234/official-search. */
    public final String url() {
        return "http://127.0.0.1:" + port + path;
    }

    /**
     * The answer to a GET of [subPath] (the part after the server's path) with the query
     * [params], from the [data] file; null when there is no such resource.
     */
    protected abstract JSONObject answer(String subPath, Map<String, String> params, JSONObject data) throws JSONException;

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        try {
            String subPath = exchange.getRequestURI().getPath().substring(path.length());
            JSONObject data;
            synchronized (this) {
                data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
            }
            JSONObject answer = "GET".equals(exchange.getRequestMethod())
                    ? answer(subPath, params(exchange.getRequestURI().getRawQuery()), data) : null;
            status = answer == null ? 404 : 200;
            body = answer == null ? "{\"error\":\"not-found\"}" : answer.toString();
        } catch (JSONException | IOException | RuntimeException e) {
            status = 500;
            body = "{\"error\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** Text as the services compare it: NFKC, lower case, without spaces and punctuation. */
    protected static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFKC).toLowerCase(Locale.ROOT).replaceAll("[\\s\\p{P}\\p{S}]+", "");
    }
}
