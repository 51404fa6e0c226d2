/*
 * Stand-in for the app's backend server, for runs and tests on this machine (not Android code).
 * A JDK HttpServer on 127.0.0.1. API calls arrive under the path prefixes of the release hosts, /app-api/
 * (com.minoto.http.NetWorkConfig) and /api/ (com.renlatra.base.network.API), and are answered as
 * {"code":N,"status":N,"msg":"...","data":...}: 0 = success, 401 = no valid "Authorization: Bearer <token>" on a call
 * that needs a login, 400 bad request, 404 unknown path or item. Objects PUT elsewhere (the OSS upload) are kept in
 * memory and served back on GET, as is the app update's package (Upgrade); the ad aggregator's server answers under
 * /pizarroadsenseapi/ (AdServer); any other GET (the redirected H5 hosts) gets a small HTML page.
 * Backend.start() starts it once per JVM and returns "http://127.0.0.1:<port>"; Backend.reset() clears all state.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static HttpServer server;
    private static String base;

    interface H { Object run(Req r); }

    /** The IM server the app server sends chat messages through (its send-private-message API). */
    public interface ImServer { void deliver(String fromUserId, String toUserId, String text); }

    /** Set by the test host to the IM SDK stand-in's server (io.rong.imlib.LocalImServer); null = messages go nowhere. */
    public static volatile ImServer im;

    record Route(boolean auth, H h) {}

    /** A request the stand-in refuses: answered with this code and message. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private Backend() {}

    /** Registers "METHOD path" (path without prefix; a last segment "*" matches any id); auth = needs a login. */
    static void on(String key, boolean auth, H h) { ROUTES.put(key, new Route(auth, h)); }

    public static synchronized String start() {
        if (server != null) return base;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        Store.load(base);
        Health.register();
        Account.register();
        Social.register();
        Content.register();
        Upgrade.register();
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return base;
    }

    /** Forgets every user, record and upload (content stays). */
    public static void reset() {
        synchronized (Store.class) { Store.reset(); }
        Upgrade.reset();
        AdServer.reset();
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("backend listening on " + start());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange x) throws IOException {
        try {
            String m = x.getRequestMethod(), p = x.getRequestURI().getRawPath();
            byte[] body = x.getRequestBody().readAllBytes();
            String pre = p.startsWith("/app-api/") ? "/app-api/" : p.startsWith("/api/") ? "/api/" : null;
            if (pre == null) {
                other(x, m, p, body);
                return;
            }
            String path = p.substring(pre.length());
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Req r = new Req(m, path, x.getRequestURI().getRawQuery(), body,
                    x.getRequestHeaders().getFirst("Content-Type"), x.getRequestHeaders().getFirst("Authorization"));
            Map<String, Object> out;
            synchronized (Store.class) { out = api(r); }
            send(x, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 200, "application/json; charset=utf-8", GSON.toJson(env(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private static Map<String, Object> api(Req r) {
        Route rt = ROUTES.get(r.method + " " + r.path);
        int i = r.path.lastIndexOf('/');
        if (rt == null && i > 0) {
            rt = ROUTES.get(r.method + " " + r.path.substring(0, i) + "/*");
            r.tail = r.path.substring(i + 1);
        }
        if (rt == null) return env(404, "接口不存在: " + r.method + " " + r.path, null);
        r.user = Store.byToken(r.token);
        if (rt.auth() && r.user == null) return env(401, "登录已失效，请重新登录", null);
        try {
            return env(0, "success", rt.h().run(r));
        } catch (Fail f) {
            return env(f.code, f.getMessage(), null);
        } catch (NumberFormatException | DateTimeParseException | IllegalStateException e) {
            return env(400, "参数错误: " + e.getMessage(), null);
        }
    }

    static Map<String, Object> env(int code, String msg, Object data) {
        return o("code", code, "status", code, "msg", msg, "data", data);
    }

    /** Not an API path: OSS objects (PUT keeps, GET serves), images, and a small HTML page for H5 links. */
    private static void other(HttpExchange x, String m, String p, byte[] body) throws IOException {
        if (p.startsWith(AdServer.PREFIX)) {
            send(x, 200, "application/json; charset=utf-8", GSON.toJson(AdServer.answer(p, body)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (m.equals("PUT") || m.equals("POST")) {
            synchronized (Store.class) { Store.objects.put(p, body); }
            x.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            x.getResponseHeaders().add("x-oss-request-id", "local-" + System.nanoTime());
            send(x, 200, "application/xml", new byte[0]);
            return;
        }
        byte[] obj;
        synchronized (Store.class) { obj = Store.objects.get(p); }
        if (obj == null) obj = Upgrade.file(p);
        if (obj != null) send(x, 200, p.endsWith(".apk") ? "application/vnd.android.package-archive"
                : p.matches("(?i).*\\.(jpe?g)$") ? "image/jpeg" : "image/png", obj);
        else if (p.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) send(x, 200, "image/png", PNG);
        else {
            String t = p.replace("&", "&amp;").replace("<", "&lt;");
            send(x, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t
                    + "</title></head><body><h3>本地页面</h3><p>" + t + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = x.getRequestMethod().equals("HEAD");
        x.sendResponseHeaders(code, head || b.length == 0 ? -1 : b.length);
        if (!head && b.length > 0) x.getResponseBody().write(b);
    }

    /** Ordered map from key/value pairs; values may be null. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (Math.max(page, 1) - 1) * Math.max(size, 1)));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(size, 1))));
    }

    /** The paged list shape {records,total,pageNum,pageSize}, plus `key` (list/result) when the caller's class reads that. */
    static Map<String, Object> paged(List<?> all, int page, int size, String key) {
        List<?> l = page(all, page, size);
        Map<String, Object> m = o("records", l, "total", all.size(), "pageNum", Math.max(page, 1), "pageSize", size);
        if (key != null) m.put(key, l);
        return m;
    }

    /** Query string, form fields and JSON body of one request, read as the app's interfaces send them. */
    static final class Req {
        final String method, path, token;
        final Map<String, String> q = new LinkedHashMap<>();
        JsonObject json;
        String tail;
        Store.U user;

        Req(String method, String path, String query, byte[] body, String type, String auth) {
            this.method = method;
            this.path = path;
            this.token = auth == null ? null : auth.replaceFirst("^(?i)bearer\\s*", "").trim();
            fields(query);
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (type != null && type.contains("x-www-form-urlencoded")) fields(s);
            else if (s.startsWith("{")) json = JsonParser.parseString(s).getAsJsonObject();
        }

        private void fields(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                q.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String s(String k) {
            String v = q.get(k);
            if (v == null && json != null && json.has(k) && !json.get(k).isJsonNull()) {
                JsonElement e = json.get(k);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v == null || v.equals("null") ? null : v;
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        String need(String k) {
            String v = s(k);
            if (v == null || v.isBlank()) throw new Fail(400, "缺少参数 " + k);
            return v.trim();
        }

        int i(String k, int def) {
            String v = s(k);
            return v == null || v.isBlank() ? def : (int) Double.parseDouble(v.trim());
        }

        /** A JSON array field, or a comma-separated query/form value. */
        List<String> list(String k) {
            List<String> l = new ArrayList<>();
            if (json != null && json.get(k) instanceof JsonArray a) a.forEach(e -> l.add(e.getAsString()));
            else if (s(k) != null) for (String p : s(k).split(",")) if (!p.isBlank()) l.add(p.trim());
            return l;
        }

        Store.U me() { return user; }
    }
}
