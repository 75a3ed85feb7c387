// Stand-in for the app's API server: the server that MainService and RentelixService talk to.
// It listens on 127.0.0.1 only, takes the /client/v{N}{service}/... paths that UrlInterceptor
// writes, checks the x-client-id and x-authentication-signature headers the way the app computes
// them, and answers in the meta/data/pager envelope. All state is in memory (see State).
package com.lorlezo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** The server's settings; each can also be given as a system property (standin.*). */
    public static final class Settings {
        /** standin.port: 0 takes any free port. */
        public int port = Integer.getInteger("standin.port", 0);
        /** standin.clientId: the x-client-id the app sends. */
        public String clientId = System.getProperty("standin.clientId", "rentelix-client");
        /** standin.appSecret: the secret the app signs each request with. */
        public String appSecret = System.getProperty("standin.appSecret", "rentelix-secret");
        /** standin.service: the service segment after /client/vN (e.g. "/rentelix"); empty = any one segment. */
        public String service = System.getProperty("standin.service", "");
        /** standin.verifySignature: false skips the signature check. */
        public boolean verifySignature = Boolean.parseBoolean(System.getProperty("standin.verifySignature", "true"));
        /** standin.seed: a seed file to use instead of the bundled seed.json. */
        public String seed = System.getProperty("standin.seed");
    }

    /** What a handler does with one request; it returns the data part or a Reply. */
    interface Handler { Object handle(Req r); }

    private record Route(String method, String[] parts, Handler handler) {}

    private static final Pattern VERSIONED = Pattern.compile("^/client/v[^/]+(/.*)$");

    final Settings settings;
    final State state;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    public ApiServer() { this(new Settings()); }

    public ApiServer(int port) { this(portSettings(port)); }

    public ApiServer(Settings settings) {
        this.settings = settings;
        this.state = new State(settings);
        new Accounts(state).register(this);
        new Activities(state).register(this);
        new Polls(state).register(this);
    }

    private static Settings portSettings(int port) {
        Settings s = new Settings();
        s.port = port;
        return s;
    }

    void route(String method, String path, Handler h) {
        routes.add(new Route(method, path.substring(1).split("/"), h));
    }

    public synchronized ApiServer start() throws IOException {
        if (http != null) return this;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), settings.port), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    /** The bound port (after start). */
    public int port() { return http.getAddress().getPort(); }

    /** The base URL the app's ServiceGenerator takes: http://127.0.0.1:PORT/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The last one-time code sent to a mobile number or an email address (null if none). */
    public String lastCode(String target) {
        synchronized (state) { return state.lastCode(target); }
    }

    public State state() { return state; }

    /** Moves the server's clock forward (check-in days, code expiry, re-auth window). */
    public void advanceClock(Duration d) {
        synchronized (state) { state.offset = state.offset.plus(d); }
    }

    public static void main(String[] args) throws Exception {
        Settings s = new Settings();
        if (args.length > 0) s.port = Integer.parseInt(args[0]);
        ApiServer server = new ApiServer(s).start();
        System.out.println("API stand-in listening on " + server.baseUrl()
                + " (client id " + s.clientId + ", service segment "
                + (s.service.isEmpty() ? "any" : s.service) + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request handling

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] raw = readAll(ex.getRequestBody());
            String rawPath = ex.getRequestURI().getRawPath();
            if (rawPath.startsWith("/_standin/")) {
                standIn(ex, rawPath, raw);
                return;
            }
            if (rawPath.startsWith("/survey/")) {
                // the web host's survey end pages (the survey platform's end links lead here)
                send(ex, 200, "text/html; charset=utf-8",
                        "<html><body><p>Your survey has ended. You can go back to the app.</p></body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(ex, raw, state);
            Reply reply;
            try {
                Matcher m = VERSIONED.matcher(rawPath);
                if (!m.matches()) throw new ApiError(404000);
                checkSignature(r, ex, rawPath, raw);
                checkAppVersion(r);
                String tail = Req.decode(m.group(1));
                Handler h = find(r, tail);
                if (h == null) throw new ApiError(404000);
                Object out;
                synchronized (state) { out = h.handle(r); }
                reply = out instanceof Reply rp ? rp : new Reply(200000, out);
            } catch (ApiError e) {
                reply = Reply.error(e.code);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.error(500000);
            }
            send(ex, reply.status(), "application/json; charset=utf-8",
                    state.gson.toJson(reply.toJson()).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Finds the route for the path after /client/vN: /shared paths as they are, others after the service segment. */
    private Handler find(Req r, String tail) {
        List<String> candidates = new ArrayList<>();
        if (tail.startsWith("/shared/")) {
            candidates.add(tail);
        } else if (!settings.service.isEmpty()) {
            if (tail.startsWith(settings.service + "/")) candidates.add(tail.substring(settings.service.length()));
        } else {
            int cut = tail.indexOf('/', 1);
            if (cut > 0) candidates.add(tail.substring(cut));
            candidates.add(tail);
        }
        for (String path : candidates) {
            String[] parts = path.substring(1).split("/");
            for (Route rt : routes) {
                if (!rt.method.equals(r.method) || rt.parts.length != parts.length) continue;
                Map<String, String> params = new HashMap<>();
                boolean ok = true;
                for (int i = 0; i < parts.length && ok; i++) {
                    String p = rt.parts[i];
                    if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), parts[i]);
                    else ok = p.equals(parts[i]);
                }
                if (ok) {
                    r.params = params;
                    return rt.handler;
                }
            }
        }
        return null;
    }

    /** An app older than the setting min_app_version (its User-Agent is "name/version (device)") must update: 403022. */
    private void checkAppVersion(Req r) {
        String agent = r.header("User-Agent");
        if (agent == null || !agent.contains("/")) return;
        String[] have = agent.substring(agent.indexOf('/') + 1).split(" ", 2)[0].split("\\.");
        String[] need;
        synchronized (state) { need = state.confS("min_app_version").split("\\."); }
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int h = i < have.length && have[i].matches("\\d+") ? Integer.parseInt(have[i]) : 0;
            int n = i < need.length && need[i].matches("\\d+") ? Integer.parseInt(need[i]) : 0;
            if (h != n) {
                if (h < n) throw new ApiError(403022);
                return;
            }
        }
    }

    /** Changes one of the seed's settings (e.g. min_app_version) while the server runs. */
    public void setting(String key, String value) {
        synchronized (state) { state.conf.addProperty(key, value); }
    }

    /** The app signs METHOD|path|sorted decoded query|body|nonce|timestamp|secret with MD5 (hex). */
    private void checkSignature(Req r, HttpExchange ex, String rawPath, byte[] raw) {
        if (!settings.verifySignature) return;
        String clientId = ex.getRequestHeaders().getFirst("x-client-id");
        String nonce = ex.getRequestHeaders().getFirst("x-nonce");
        String timestamp = ex.getRequestHeaders().getFirst("x-timestamp");
        String signature = ex.getRequestHeaders().getFirst("x-authentication-signature");
        if (!settings.clientId.equals(clientId) || nonce == null || timestamp == null || signature == null)
            throw new ApiError(403000);
        TreeMap<String, String> sorted = new TreeMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null && !q.isEmpty()) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = Req.decode(eq < 0 ? pair : pair.substring(0, eq));
                if (!sorted.containsKey(k)) sorted.put(k, eq < 0 ? "null" : Req.decode(pair.substring(eq + 1)));
            }
        }
        List<String> qs = new ArrayList<>();
        sorted.forEach((k, v) -> qs.add(k + "=" + v));
        String body = r.multipart ? "" : new String(raw, StandardCharsets.UTF_8);
        String source = String.join("|", r.method, rawPath, String.join("&", qs), body, nonce, timestamp, settings.appSecret);
        if (!md5(source).equals(signature)) throw new ApiError(403000);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- /_standin/...: for tests and the survey pages

    private void standIn(HttpExchange ex, String path, byte[] raw) throws IOException {
        Req r = new Req(ex, raw, state);
        String[] p = path.substring(1).split("/");
        synchronized (state) {
            if (p.length == 2 && p[1].equals("codes")) {
                JsonArray list = new JsonArray();
                String target = r.q("target");
                for (State.Code c : state.codes) {
                    if (target != null && !c.target.equals(State.normTarget(target))) continue;
                    list.add(Req.o("target", c.target, "purpose", c.purpose, "code", c.code,
                            "created_at", State.iso(c.created), "used", c.used));
                }
                sendJson(ex, 200, list);
            } else if (p.length == 2 && p[1].equals("clock") && r.method.equals("POST")) {
                long minutes = r.i("days", 0) * 1440L + r.i("hours", 0) * 60L + r.i("minutes", 0);
                state.offset = state.offset.plusMinutes(minutes);
                sendJson(ex, 200, Req.o("now", State.iso(state.now())));
            } else if (p.length == 4 && p[1].equals("quickpolls") && p[3].equals("approve") && r.method.equals("POST")) {
                boolean ok = state.approve(p[2], r.i("days", 7));
                sendJson(ex, ok ? 200 : 404, Req.o("approved", ok));
            } else if (p.length == 3 && p[1].equals("files") && state.uploads.containsKey(p[2])) {
                State.Upload u = state.uploads.get(p[2]);
                send(ex, 200, u.contentType, u.bytes);
            } else if (p.length >= 3 && p[1].equals("survey")) {
                String page = state.surveyPage(p[2], p.length > 3 ? p[3] : null, r.q("status"), r.base());
                String end = page != null && p.length > 3 ? state.surveyEndLink(p[2], r.q("agreement"), r.base()) : null;
                if (end != null) {
                    ex.getResponseHeaders().set("Location", end);
                    send(ex, 302, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "Unknown survey link" : page).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private void sendJson(HttpExchange ex, int status, Object o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", state.gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    // ---------------------------------------------------------------- envelope

    /** An API error: HTTP status code/1000, body {"meta":{"code":code}}. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code) { super("API error " + code, null, false, false); this.code = code; }
    }

    /** A success reply: meta.code, data, and the pager of a list. */
    static final class Reply {
        final int code;
        final Object data;
        JsonObject pager;
        String policyVersion;

        Reply(int code, Object data) { this.code = code; this.data = data; }

        static Reply error(int code) { return new Reply(code, null); }

        int status() { return code / 1000; }

        JsonObject toJson() {
            JsonObject meta = new JsonObject();
            meta.addProperty("code", code);
            if (pager != null) meta.add("pager", pager);
            if (policyVersion != null) meta.addProperty("user_policy_agreed_version", policyVersion);
            JsonObject o = new JsonObject();
            o.add("meta", meta);
            if (data != null && code / 1000 < 300) o.add("data", Req.tree(data));
            return o;
        }
    }
}
