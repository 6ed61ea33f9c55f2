// Stand-in for the account service (the sign-in service AccountApi calls); see the class comment.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the account service (the sign-in service AccountApi calls), a small HTTP server on
 * 127.0.0.1. It keeps its users, mailed codes, session tokens and single sign-on tickets in memory
 * and answers POST /api/v1/auth/request-code, /login, /login-by-code, /web-sso-ticket and /logout
 * in the shapes AccountApi reads: a JSON object on success, and on failure an HTTP error status
 * with {"detail":{"code","message"}} (401 for a missing, unknown or expired session). Users are
 * added with addUser (accounts are registered on the website, not in the app); the code it mails
 * is kept, and code(email) reads it, as a user reads the mail. start sets the system property
 * lannoro.accounts, which points AccountApi at this server.
 */
public final class AccountServer {
    private static final String API = "/api/v1/auth/";
    private static final String TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-";
    private static AccountServer instance;

    /** How long a mailed code is valid, in milliseconds. */
    public volatile long codeLifetimeMillis = 10 * 60 * 1000L;
    /** How long a session token is valid, in milliseconds. */
    public volatile long sessionLifetimeMillis = 30L * 24 * 60 * 60 * 1000;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    private HttpServer server;
    private int port;

    private record User(String email, String password, String displayId) {
    }

    private record Code(String code, long expiresAt) {
    }

    private record Session(String email, long expiresAt) {
    }

    /** A failed request: the HTTP status and the detail code and message the service answers. */
    private static final class Failure extends Exception {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private AccountServer() {
    }

    /**
     * The one server of this JVM, started (again, on the same port, after stop) and set as
     * lannoro.accounts. The start command and the tests call it before the app runs.
     */
    public static synchronized AccountServer start() {
        if (instance == null) instance = new AccountServer();
        instance.open();
        System.setProperty("lannoro.accounts", "http://127.0.0.1:" + instance.port);
        return instance;
    }

    private synchronized void open() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        port = server.getAddress().getPort();
        server.createContext(API, this::handle);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "AccountServer");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Stops answering: requests are refused, as by a service that is down. */
    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    /** Forgets every user, code, session and ticket, and restores the lifetimes. */
    public void reset() {
        users.clear();
        codes.clear();
        sessions.clear();
        tickets.clear();
        codeLifetimeMillis = 10 * 60 * 1000L;
        sessionLifetimeMillis = 30L * 24 * 60 * 60 * 1000;
    }

    /** Registers a user, as signing up on the website does. */
    public void addUser(String email, String password, String displayId) {
        users.put(email.toLowerCase(), new User(email.toLowerCase(), password, displayId));
    }

    /** The code last mailed to [email] and not yet used, or null. */
    public String code(String email) {
        Code code = codes.get(email.toLowerCase());
        return code == null ? null : code.code;
    }

    /** Whether [token] names a session the service still holds (signed in and not signed out). */
    public boolean hasSession(String token) {
        return sessions.containsKey(token);
    }

    /** The e-mail address a ticket was issued for, or null for an unknown ticket. */
    public String ticketOwner(String ticket) {
        return tickets.get(ticket);
    }

    /** Ends every session of [email] on the service's side, as signing out elsewhere does. */
    public void endSessions(String email) {
        sessions.values().removeIf(session -> session.email.equals(email.toLowerCase()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) throw new Failure(405, "METHOD_NOT_ALLOWED", "只接受 POST 请求");
            String name = exchange.getRequestURI().getPath().substring(API.length());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isBlank() ? new JSONObject() : new JSONObject(text);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            JSONObject reply = switch (name) {
                case "request-code" -> requestCode(body);
                case "login" -> login(body);
                case "login-by-code" -> loginByCode(body);
                case "web-sso-ticket" -> ssoTicket(token);
                case "logout" -> logout(token);
                default -> throw new Failure(404, "NOT_FOUND", "接口不存在");
            };
            answer = reply.toString();
        } catch (Failure failure) {
            status = failure.status;
            answer = detail(failure.code, failure.getMessage());
        } catch (JSONException e) {
            status = 400;
            answer = detail("INVALID_REQUEST", "请求格式无效");
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The body of a failure: {"detail":{"code":…,"message":…}}. */
    private static String detail(String code, String message) {
        return "{\"detail\":{\"code\":" + JSONObject.quote(code) + ",\"message\":" + JSONObject.quote(message) + "}}";
    }

    /** The registered user of the body's e-mail address; an unknown address fails with 404. */
    private User user(JSONObject body) throws Failure {
        User user = users.get(body.optString("email").trim().toLowerCase());
        if (user == null) throw new Failure(404, "ACCOUNT_NOT_FOUND", "该邮箱尚未注册");
        return user;
    }

    /** Mails a new 6-digit code to a registered address; it replaces an earlier one. */
    private JSONObject requestCode(JSONObject body) throws Failure, JSONException {
        User user = user(body);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(user.email, new Code(code, System.currentTimeMillis() + codeLifetimeMillis));
        return new JSONObject().put("message", "验证码已发送至 " + user.email);
    }

    private JSONObject login(JSONObject body) throws Failure, JSONException {
        User user = user(body);
        if (!user.password.equals(body.optString("password"))) throw new Failure(401, "INVALID_CREDENTIALS", "邮箱或密码错误");
        return session(user);
    }

    /** Signs in with the code last mailed; a code is used once, and an expired one is dropped. */
    private JSONObject loginByCode(JSONObject body) throws Failure, JSONException {
        User user = user(body);
        Code code = codes.get(user.email);
        if (code == null || !code.code.equals(body.optString("verification_code"))) {
            throw new Failure(400, "INVALID_VERIFICATION_CODE", "验证码错误");
        }
        codes.remove(user.email);
        if (code.expiresAt <= System.currentTimeMillis()) {
            throw new Failure(400, "VERIFICATION_CODE_EXPIRED", "验证码已过期，请重新获取");
        }
        return session(user);
    }

    /** A new session for [user]: its token, when it ends and who it is. */
    private JSONObject session(User user) throws JSONException {
        String token = randomToken(48);
        long expiresAt = System.currentTimeMillis() + sessionLifetimeMillis;
        sessions.put(token, new Session(user.email, expiresAt));
        return new JSONObject()
                .put("token", token)
                .put("expires_at", Instant.ofEpochMilli(expiresAt).toString())
                .put("user", new JSONObject().put("email", user.email).put("display_id", user.displayId))
                .put("message", "登录成功");
    }

    /** The live session of a bearer token; none, an unknown one or an expired one fails with 401. */
    private Session live(String token) throws Failure {
        Session session = token == null ? null : sessions.get(token);
        if (session == null) throw new Failure(401, "UNAUTHORIZED", "登录状态无效，请重新登录");
        if (session.expiresAt <= System.currentTimeMillis()) {
            sessions.remove(token);
            throw new Failure(401, "SESSION_EXPIRED", "登录已过期，请重新登录");
        }
        return session;
    }

    private JSONObject ssoTicket(String token) throws Failure, JSONException {
        Session session = live(token);
        String ticket = randomToken(64);
        tickets.put(ticket, session.email);
        return new JSONObject().put("ticket", ticket);
    }

    private JSONObject logout(String token) throws Failure, JSONException {
        live(token);
        sessions.remove(token);
        return new JSONObject().put("message", "已退出登录");
    }

    private String randomToken(int length) {
        StringBuilder token = new StringBuilder(length);
        for (int i = 0; i < length; i++) token.append(TOKEN_CHARS.charAt(random.nextInt(TOKEN_CHARS.length())));
        return token.toString();
    }
}
