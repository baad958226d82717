// Replacement server for the app's backend: the HTTP server, routing, envelopes and token; main() runs it alone.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement server standing in for the app's backend hosts (main API, image upload, car library,
 * bank/region payment host, poster host), all on one port: HTTP, routing, envelopes and the token.
 */
public class StubServer {
    interface Route { Object handle(Req r) throws Exception; }

    /** A failed request: answered as {status, message} (HTTP 200). */
    static class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    /** A reply whose message is not the default one. */
    static class Msg {
        final String message; final Object data;
        Msg(String message, Object data) { this.message = message; this.data = data; }
    }

    /** A reply sent as it is (hosts with their own envelope). */
    static class Raw {
        final JsonObject body;
        Raw(JsonObject body) { this.body = body; }
    }

    static final Gson GSON = new Gson();
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final int requestedPort;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer(int port) {
        requestedPort = port;
        store = Store.load();
        Account.routes(this);
        UserBank.routes(this);
        MemberOrder.routes(this);
        Mall.routes(this);
        Income.routes(this);
        NoticeHelp.routes(this);
        Misc.routes(this);
    }

    void get(String path, Route r) { routes.put("GET " + path, r); }

    void post(String path, Route r) { routes.put("POST " + path, r); }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + getPort() + "/"; }

    /** The latest SMS code sent to this phone (as its owner would read it), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) { return store.lastSms.get(phone); }
    }

    /** The rows the store keeps in one table, as JSON text (what the server kept). */
    public String kept(String table) {
        synchronized (store) { return store.arr(table).toString(); }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/view/")) {
                byte[] file;
                synchronized (store) { file = store.files.get(path.substring(5)); }
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/jpeg");
                return;
            }
            Req r = new Req(this, ex);
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            Object out;
            JsonObject env = new JsonObject();
            try {
                if (route == null) throw new Fail("no such api: " + path);
                synchronized (store) { out = route.handle(r); }
                if (out instanceof Raw) {
                    env = ((Raw) out).body;
                } else {
                    String message = "操作成功";
                    if (out instanceof Msg) { message = ((Msg) out).message; out = ((Msg) out).data; }
                    env.addProperty("status", 1);
                    env.addProperty("message", message);
                    if (out != null) env.add("data", out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out));
                }
            } catch (Fail f) {
                env.addProperty("status", 0);
                env.addProperty("message", f.getMessage());
                if (path.startsWith("/api/myc-car/")) env = Misc.carEnvelope(0, "9999", f.getMessage(), null);
                if (path.startsWith("/image-api/")) env.addProperty("status", 1);
            }
            System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " -> " + env.get(env.has("status") ? "status" : "code"));
            send(ex, 200, env.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty("status", 0);
            env.addProperty("message", "服务器错误: " + e);
            send(ex, 200, env.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** One request: query, JSON body or multipart parts, and the caller's token. */
    static class Req {
        final StubServer server;
        final Map<String, String> query = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject body = new JsonObject();
        final String token;
        final String base;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(bo);
            byte[] raw = bo.toByteArray();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                Misc.multipart(raw, type, parts, fileNames);
            } else if (raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
            token = findToken(ex);
            base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        private static String findToken(HttpExchange ex) {
            String t = ex.getRequestHeaders().getFirst("Authorization");
            if (t == null || t.isEmpty()) t = ex.getRequestHeaders().getFirst("token");
            if (t == null || t.isEmpty()) {
                String c = ex.getRequestHeaders().getFirst("Cookie");
                if (c != null) for (String kv : c.split(";")) {
                    kv = kv.trim();
                    if (kv.startsWith("Authorization=")) t = kv.substring(14);
                }
            }
            if (t != null && t.startsWith("Bearer ")) t = t.substring(7);
            return t;
        }

        /** A body or query value as text, or null. */
        String s(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (parts.containsKey(key) && !fileNames.containsKey(key)) return new String(parts.get(key), StandardCharsets.UTF_8);
            return query.get(key);
        }

        String need(String key, String what) {
            String v = s(key);
            if (v == null || v.trim().isEmpty()) throw new Fail("请输入" + what);
            return v.trim();
        }

        int i(String key, int def) {
            String v = s(key);
            try { return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }

        double d(String key) {
            String v = s(key);
            try { return v == null || v.isEmpty() ? 0 : Double.parseDouble(v); } catch (NumberFormatException e) { throw new Fail("金额格式不正确"); }
        }

        int page() { return Math.max(1, i("curPage", i("pageNum", i("page", 1)))); }

        int size() { return Math.max(1, i("pageSize", 10)); }

        /** The logged-in caller; a missing or unknown token answers "操作失败" (the app logs out). */
        JsonObject user() {
            String id = token == null ? null : server.store.sessions.get(token);
            JsonObject u = id == null ? null : server.store.byId("users", id);
            if (u == null) throw new Fail("操作失败");
            return u;
        }

        /** The caller when logged in, else null. */
        JsonObject userOrNull() {
            String id = token == null ? null : server.store.sessions.get(token);
            return id == null ? null : server.store.byId("users", id);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        s.start();
        System.out.println("stub server on port " + s.getPort() + " (" + s.url() + ")");
    }
}
