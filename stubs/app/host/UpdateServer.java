package app.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the update server (api.updates.example), which can't be had here: an HTTPS server
 * on localhost (an ephemeral port), started in-process, that serves the release of the package
 * file it holds. The release manifest is built from that file (its size, SHA-256 and name) and the
 * version it is given, with the artifact fields of both the release feed and the manifest file.
 * The feed is GET /api/v1/releases/latest ({manifest, signature}), the manifest file
 * GET /manifest.json with its GET /manifest.json.sig, and the package GET /files/&lt;name&gt;.
 * The key that signs real manifests and the name of their key-id field are not known here, so the
 * manifest has no key id and both signatures are empty. Its certificate is self-signed (made by
 * the JDK's keytool at start), so nothing trusts it. Every request's path is kept in [requests].
 */
public final class UpdateServer implements AutoCloseable {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final File apk;
    private final String version;
    private final String releaseNotes;
    private final HttpsServer server;

    public UpdateServer(File apk, String version, String releaseNotes) throws IOException, GeneralSecurityException {
        this.apk = apk;
        this.version = version;
        this.releaseNotes = releaseNotes;
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(selfSignedContext()));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try (HttpExchange open = exchange) {
                serve(open);
            } catch (IOException | JSONException | GeneralSecurityException e) {
                exchange.close();
            }
        });
        server.start();
    }

    /** The release feed's address on this server (the `lannoro.updates.feed` setting). */
    public String feedUrl() {
        return base() + "/api/v1/releases/latest?product_code=CARD_BROWSER_ANDROID&platform=android&channel=stable";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private String base() {
        return "https://localhost:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException, JSONException, GeneralSecurityException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        if (path.equals("/api/v1/releases/latest")) {
            send(exchange, "application/json", new JSONObject().put("manifest", manifest()).put("signature", "").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/manifest.json")) {
            send(exchange, "application/json", manifest().toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/manifest.json.sig")) {
            send(exchange, "text/plain", new byte[0]);
        } else if (path.equals("/files/" + apk.getName())) {
            send(exchange, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
    }

    /** The release manifest of the held package file. */
    private JSONObject manifest() throws IOException, JSONException, GeneralSecurityException {
        String name = apk.getName();
        JSONObject artifact = new JSONObject()
                .put("kind", "apk").put("arch", "universal")
                .put("downloadUrl", base() + "/files/" + name).put("fileName", name).put("size", apk.length())
                .put("url", "/files/" + name).put("name", name).put("sizeBytes", apk.length())
                .put("sha256", sha256()).put("signature", "")
                .put("releaseNotes", releaseNotes)
                .put("publishedAt", new java.util.Date(apk.lastModified()).toInstant().toString());
        return new JSONObject()
                .put("productCode", "CARD_BROWSER_ANDROID").put("platform", "android").put("channel", "stable")
                .put("version", version)
                .put("artifacts", new JSONArray().put(artifact))
                .put("releaseNotes", releaseNotes);
    }

    private String sha256() throws IOException, GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream in = new FileInputStream(apk)) {
            byte[] buffer = new byte[65536];
            for (int read; (read = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A TLS context whose key is a new self-signed certificate for localhost, made by keytool. */
    private static SSLContext selfSignedContext() throws IOException, GeneralSecurityException {
        File store = File.createTempFile("update-server", ".p12");
        store.delete();
        char[] password = UUID.randomUUID().toString().toCharArray();
        Process keytool = new ProcessBuilder(
                System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "localhost",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(password))
                .redirectErrorStream(true).start();
        try {
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        } finally {
            store.delete();
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }
}
