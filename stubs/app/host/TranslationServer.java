package app.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the four translation services the page translation falls back through (gtx at
 * clients5.google.com, TranSmart, Youdao and MyMemory), which can't be had here. It is a small HTTP
 * server on 127.0.0.1 (an ephemeral port), started in-process by {@link #start()}; the setting
 * "lannoro.translate.server" (a system property, which start() sets) points Translate at it, and each
 * request arrives with the service's host as its first path segment. Each service is answered in
 * its own request and answer shape, gzip-compressed when the request asks for gzip.
 *
 * Translation itself is beyond any served package, so each text is turned into a visibly different
 * text by a fixed rule: every English word found in a small word table becomes its Chinese
 * (simplified for zh-CN/zh/zh-CHS, traditional for zh-TW/zh-CHT), any other word is kept inside
 * 〔 〕, and the words are joined without spaces; for the target en, every Chinese entry of the table
 * becomes its English word.
 *
 * A service named in {@link #failing} (gtx, transmart, youdao, mymemory; the system property
 * "lannoro.translate.fail" may name one at start, comma-separated for more) fails as that service
 * does: gtx with HTTP 503, TranSmart with ret_code "error", Youdao with errorCode "411" and MyMemory
 * with its quota warning as the translated text. {@link #answered} lists, in order, every text
 * translated, as "service text". While {@link #gate} is closed, requests wait for it to
 * open, as a slow network keeps them.
 */
public final class TranslationServer {
    /** The services that fail now, by name: gtx, transmart, youdao, mymemory. */
    public static final Set<String> failing = ConcurrentHashMap.newKeySet();

    /** Every text translated, as "service text" (for example "gtx Hello"), in order. */
    public static final List<String> answered = Collections.synchronizedList(new ArrayList<>());

    /** Requests wait until this opens (counts down to zero); open by default. */
    public static volatile CountDownLatch gate = new CountDownLatch(0);

    private static HttpServer server;

    private static final String[][] WORDS = {
        // English, simplified Chinese, traditional Chinese.
        {"hello", "你好", "你好"},
        {"world", "世界", "世界"},
        {"welcome", "欢迎", "歡迎"},
        {"to", "到", "到"},
        {"the", "这个", "這個"},
        {"news", "新闻", "新聞"},
        {"today", "今天", "今天"},
        {"weather", "天气", "天氣"},
        {"is", "是", "是"},
        {"good", "好", "好"},
        {"page", "页面", "頁面"},
        {"read", "阅读", "閱讀"},
        {"more", "更多", "更多"},
        {"new", "新", "新"},
        {"story", "故事", "故事"},
        {"city", "城市", "城市"},
        {"market", "市场", "市場"},
        {"opens", "开门", "開門"},
        {"early", "早", "早"},
        {"people", "人们", "人們"},
        {"and", "和", "和"},
        {"a", "一个", "一個"},
        {"of", "的", "的"},
        {"in", "在", "在"},
        {"sports", "体育", "體育"},
        {"game", "比赛", "比賽"},
        {"tonight", "今晚", "今晚"},
        {"home", "首页", "首頁"},
    };

    private TranslationServer() {
    }

    /**
     * Starts the server once for the process, points the setting "lannoro.translate.server" at it
     * and returns its base address (http://127.0.0.1:port).
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "translation-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", exchange -> {
                try (HttpExchange ex = exchange) {
                    serve(ex);
                } catch (RuntimeException | IOException | JSONException ignored) {
                    // A client that hung up takes no answer.
                }
            });
            server.start();
            String fail = System.getProperty("lannoro.translate.fail", "");
            for (String name : fail.split(",")) {
                if (!name.trim().isEmpty()) failing.add(name.trim());
            }
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("lannoro.translate.server", base);
        return base;
    }

    private static void serve(HttpExchange ex) throws IOException, JSONException {
        try {
            gate.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        String path = ex.getRequestURI().getRawPath();
        Map<String, List<String>> query = parseQuery(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/clients5.google.com/translate_a/t")) {
            if (failing.contains("gtx")) {
                ex.sendResponseHeaders(503, -1);
                return;
            }
            String to = first(query, "tl");
            JSONArray out = new JSONArray();
            for (String q : query.getOrDefault("q", Collections.emptyList())) {
                out.put(new JSONArray().put(translate(q, to)).put("en"));
                answered.add("gtx " + q);
            }
            reply(ex, out.toString());
        } else if (path.startsWith("/transmart.qq.com/api/imt")) {
            JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
            if (failing.contains("transmart")) {
                reply(ex, new JSONObject().put("header", new JSONObject().put("ret_code", "error")).toString());
                return;
            }
            JSONArray texts = request.getJSONObject("source").getJSONArray("text_list");
            String to = request.optString("target");
            JSONArray out = new JSONArray();
            for (int i = 0; i < texts.length(); i++) {
                out.put(translate(texts.getString(i), to));
                answered.add("transmart " + texts.getString(i));
            }
            reply(ex, new JSONObject()
                .put("header", new JSONObject().put("ret_code", "succ"))
                .put("auto_translation", out).toString());
        } else if (path.startsWith("/aidemo.youdao.com/trans")) {
            if (failing.contains("youdao")) {
                reply(ex, new JSONObject().put("errorCode", "411").toString());
                return;
            }
            String translated = translate(first(query, "q"), first(query, "to"));
            answered.add("youdao " + first(query, "q"));
            reply(ex, new JSONObject().put("errorCode", "0")
                .put("translation", new JSONArray().put(translated)).toString());
        } else if (path.startsWith("/api.mymemory.translated.net/get")) {
            String langpair = first(query, "langpair");
            String to = langpair.substring(langpair.indexOf('|') + 1);
            if (failing.contains("mymemory")) {
                reply(ex, new JSONObject().put("responseStatus", 429).put("responseData", new JSONObject()
                    .put("translatedText", "MYMEMORY WARNING: YOU USED ALL AVAILABLE FREE TRANSLATIONS FOR TODAY")).toString());
                return;
            }
            answered.add("mymemory " + first(query, "q"));
            reply(ex, new JSONObject().put("responseStatus", 200).put("responseData", new JSONObject()
                .put("translatedText", translate(first(query, "q"), to))).toString());
        } else {
            ex.sendResponseHeaders(404, -1);
        }
    }

    private static void reply(HttpExchange ex, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
        if (accept != null && accept.contains("gzip")) {
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
                gzip.write(bytes);
            }
            bytes = packed.toByteArray();
            ex.getResponseHeaders().add("Content-Encoding", "gzip");
        }
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The fixed rule of the class comment, for the target language [to] in any service's naming. */
    static String translate(String text, String to) {
        String target = to == null ? "" : to.toLowerCase(Locale.ROOT);
        if (target.startsWith("en")) {
            String out = text;
            for (String[] row : WORDS) {
                out = out.replace(row[1], row[0] + " ").replace(row[2], row[0] + " ");
            }
            return out.trim();
        }
        int column = target.equals("zh-tw") || target.equals("zh-cht") ? 2 : 1;
        StringBuilder out = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            String bare = word.replaceAll("^[^\\p{L}\\p{N}]+|[^\\p{L}\\p{N}]+$", "");
            String found = null;
            for (String[] row : WORDS) {
                if (row[0].equalsIgnoreCase(bare)) found = row[column];
            }
            if (bare.isEmpty()) {
                out.append(word);
            } else {
                out.append(word.replace(bare, found != null ? found : "〔" + bare + "〕"));
            }
        }
        return out.toString();
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new HashMap<>();
        if (raw == null) return out;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return out;
    }
}
