// Stand-in for the legacy app's servers: the Panelsite API (PanelsiteService and SopService, under
// rentelix_api/mobile/v1_1/...) and the partners SDK's two hosts (the survey host: surveys/json and
// sync-surveys/json; the console host: the advertising-id post). Each listens on 127.0.0.1 on its own
// port (18090, 18091, 18092 unless set), all three share one in-memory state (LegacyState), and
// each answers in the meta/data envelope the app reads (meta.code as text, type, message, errors,
// maintenance_message).
package com.lorlezo.standin.legacy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LegacyServers {
    public static final int PANELSITE_PORT = 18090, SOP_PORT = 18091, CONSOLE_PORT = 18092;

    /** The servers' settings; each can also be given as a system property (legacy.*). */
    public static final class Settings {
        /** legacy.panelsitePort: the port of domain_panelsite. */
        public int panelsitePort = Integer.getInteger("legacy.panelsitePort", PANELSITE_PORT);
        /** legacy.sopPort: the port of domain_sop, the SDK's survey host. */
        public int sopPort = Integer.getInteger("legacy.sopPort", SOP_PORT);
        /** legacy.consolePort: the port of domain_sop_console, the SDK's console host. */
        public int consolePort = Integer.getInteger("legacy.consolePort", CONSOLE_PORT);
        /** legacy.seed: a seed file to use instead of the bundled seed.json. */
        public String seed = System.getProperty("legacy.seed");
        /** legacy.clockSkew: how many seconds a signed SDK request's time may be off. */
        public long clockSkew = Long.getLong("legacy.clockSkew", 600);
    }

    interface Handler { void handle(Req r) throws IOException; }

    final Settings settings;
    final LegacyState state;
    private final List<HttpServer> servers = new ArrayList<>();
    private final List<ExecutorService> executors = new ArrayList<>();

    public LegacyServers() { this(new Settings()); }

    public LegacyServers(Settings settings) {
        this.settings = settings;
        this.state = new LegacyState(settings.seed);
    }

    public synchronized LegacyServers start() throws IOException {
        if (!servers.isEmpty()) return this;
        Panelsite panelsite = new Panelsite(state);
        Partners partners = new Partners(state, settings.clockSkew);
        listen(settings.panelsitePort, r -> {
            if (r.path.startsWith("/_standin/")) control(r);
            else panelsite.handle(r);
        });
        listen(settings.sopPort, partners::surveyHost);
        listen(settings.consolePort, partners::consoleHost);
        return this;
    }

    private void listen(int port, Handler h) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService ex = Executors.newFixedThreadPool(4);
        http.setExecutor(ex);
        http.createContext("/", exchange -> {
            try (exchange) {
                Req r = new Req(exchange);
                try {
                    h.handle(r);
                } catch (Fail f) {
                    r.json(f.status, f.envelope());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    r.json(500, new Fail(500, "INTERNAL_ERROR", "Something went wrong.").envelope());
                }
            }
        });
        http.start();
        servers.add(http);
        executors.add(ex);
    }

    public synchronized void stop() {
        servers.forEach(s -> s.stop(0));
        executors.forEach(ExecutorService::shutdownNow);
        servers.clear();
        executors.clear();
    }

    public LegacyState state() { return state; }

    /** The last sign-up confirmation key mailed to this address (null if none). */
    public String confirmationKey(String email) { return state.confirmationKey(email); }

    /** The last verification code sent to this mobile number (null if none). */
    public String mobileCode(String mobile) { return state.mobileCode(mobile); }

    /** Moves the servers' clock forward (token, key and code expiry, events, quick polls). */
    public void advanceClock(Duration d) {
        synchronized (state) { state.offset = state.offset.plus(d); }
    }

    public static void main(String[] args) throws Exception {
        Settings s = new Settings();
        LegacyServers servers = new LegacyServers(s).start();
        System.out.println("Legacy stand-ins listening: Panelsite http://127.0.0.1:" + s.panelsitePort
                + "/, partner surveys http://127.0.0.1:" + s.sopPort + "/, partner console http://127.0.0.1:"
                + s.consolePort + "/");
        Runtime.getRuntime().addShutdownHook(new Thread(servers::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- /_standin/...: for tests and standalone use

    /**
     * GET mails?to=, GET codes?mobile=: what the server sent; POST clock {days, hours, minutes};
     * POST settings {maintenance_message, min_app_version, terms_version, request_country}.
     */
    private void control(Req r) throws IOException {
        synchronized (state) {
            JsonArray list = new JsonArray();
            switch (r.method + " " + r.path) {
                case "GET /_standin/mails" -> {
                    for (LegacyState.Mail m : state.mails) {
                        if (r.q("to") != null && !m.to.equalsIgnoreCase(r.q("to"))) continue;
                        list.add(obj("to", m.to, "subject", m.subject, "body", m.body, "sent_at", LegacyState.iso(m.at)));
                    }
                    r.json(200, list);
                }
                case "GET /_standin/codes" -> {
                    for (LegacyState.Code c : state.codes) {
                        if (r.q("mobile") != null && !c.mobile.equals(r.q("mobile"))) continue;
                        list.add(obj("mobile", c.mobile, "code", c.code, "used", c.used, "expires_at", LegacyState.iso(c.expires)));
                    }
                    r.json(200, list);
                }
                case "POST /_standin/clock" -> {
                    JsonObject b = r.body();
                    long minutes = r.num(b, "days") * 1440 + r.num(b, "hours") * 60 + r.num(b, "minutes");
                    state.offset = state.offset.plusMinutes(minutes);
                    r.json(200, obj("now", LegacyState.iso(state.now())));
                }
                case "POST /_standin/settings" -> {
                    JsonObject b = r.body();
                    if (b.has("maintenance_message"))
                        state.maintenanceMessage = b.get("maintenance_message").isJsonNull() ? null : b.get("maintenance_message").getAsString();
                    if (b.has("min_app_version")) state.minAppVersion = b.get("min_app_version").getAsString();
                    if (b.has("terms_version")) state.termsVersion = b.get("terms_version").getAsString();
                    if (b.has("request_country")) state.requestCountry = b.get("request_country").getAsString();
                    r.json(200, obj("maintenance_message", state.maintenanceMessage, "min_app_version", state.minAppVersion,
                            "terms_version", state.termsVersion, "request_country", state.requestCountry));
                }
                default -> r.text(404, "text/plain", "Not found");
            }
        }
    }

    // ---------------------------------------------------------------- envelope and helpers

    /** {"meta":{"code":"200"},"data":data} */
    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.add("meta", obj("code", "200"));
        o.add("data", LegacyState.GSON.toJsonTree(data));
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], LegacyState.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** An error reply: HTTP status, and the meta the app reads (code as text, type, message, errors). */
    static final class Fail extends RuntimeException {
        final int status;
        final String type;
        final List<String> errors;
        String maintenanceMessage;

        Fail(int status, String type, String message, String... errors) {
            super(message, null, false, false);
            this.status = status;
            this.type = type;
            this.errors = Arrays.asList(errors.length == 0 ? new String[]{message} : errors);
        }

        static Fail bad(String type, String message) { return new Fail(400, type, message); }

        static Fail invalid(String type, List<String> errors) {
            return new Fail(422, type, String.join(" ", errors), errors.toArray(new String[0]));
        }

        JsonObject envelope() {
            JsonObject meta = obj("code", String.valueOf(status), "type", type, "message", getMessage(), "errors", errors);
            if (maintenanceMessage != null) meta.addProperty("maintenance_message", maintenanceMessage);
            return obj("meta", meta);
        }
    }

    /** One request: method, decoded path, query, headers, body; and the reply writers. */
    static final class Req {
        final HttpExchange ex;
        final String method, path, raw, rawQuery;
        final Map<String, String> query = new LinkedHashMap<>();
        private JsonObject json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = decode(ex.getRequestURI().getRawPath());
            rawQuery = ex.getRequestURI().getRawQuery();
            raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseForm(rawQuery, query);
        }

        static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                into.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String q(String name) { return query.get(name); }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** The JSON body (an empty object if there is none); a body that is no JSON object is a 400. */
        JsonObject body() {
            if (json != null) return json;
            if (raw.isBlank()) return json = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(raw);
                if (e.isJsonObject()) return json = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw Fail.bad("INVALID_BODY", "The request body is not a JSON object.");
        }

        /** A form body (the web pages post forms). */
        Map<String, String> form() {
            Map<String, String> m = new LinkedHashMap<>();
            parseForm(raw, m);
            return m;
        }

        /** A text field of the JSON body, trimmed; null when absent. */
        String str(String name) {
            JsonElement e = body().get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        long num(JsonObject o, String name) {
            return o.has(name) ? o.get(name).getAsLong() : 0;
        }

        /** http://host:port/ as the client called it. */
        String base() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        }

        void json(int status, JsonElement body) throws IOException {
            text(status, "application/json; charset=utf-8", LegacyState.GSON.toJson(body));
        }

        void text(int status, String type, String body) throws IOException {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            if (b.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        }

        void html(int status, String title, String body) throws IOException {
            text(status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h1>"
                    + esc(title) + "</h1>" + body + "</body></html>");
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
