// Stand-in for the app's API server: one request as the app's http layer sends it (query,
// JSON or multipart body, x-authorization token), with the JSON helpers the handlers share.
package com.lorlezo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    /** One part of a multipart body. */
    record Part(String name, String filename, String contentType, byte[] bytes) {
        String text() { return new String(bytes, StandardCharsets.UTF_8); }
    }

    final String method;
    final Map<String, String> query = new HashMap<>();
    final JsonObject json;
    final boolean multipart;
    final List<Part> parts = new ArrayList<>();
    Map<String, String> params = new HashMap<>();
    private final HttpExchange ex;
    private final State state;

    Req(HttpExchange ex, byte[] body, State state) {
        this.ex = ex;
        this.state = state;
        this.method = ex.getRequestMethod();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null && !q.isEmpty()) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.putIfAbsent(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        String type = header("Content-Type");
        multipart = type != null && type.toLowerCase().startsWith("multipart/");
        JsonObject j = new JsonObject();
        if (multipart) {
            parseMultipart(type, body);
        } else if (body.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) j = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: read as no fields
            }
        }
        json = j;
    }

    /** Percent-decoding as the app's OkHttp reads a query value it signs ('+' stays '+'). */
    static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    /** The server's own address as the app reached it, for links it hands out. */
    String base() {
        String host = header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }

    /** The x-authorization header ("" when absent). */
    String token() {
        String t = header("x-authorization");
        return t == null ? "" : t.trim();
    }

    /** The signed-in user (an access token), else 401000. */
    State.User user() { return state.userFor(token(), State.ACCESS); }

    String q(String key) { return query.get(key); }

    /** A body field as text (also a multipart field), or null. */
    String s(String key) {
        if (multipart) {
            for (Part p : parts) if (p.name.equals(key) && p.filename == null) return p.text();
            return null;
        }
        JsonElement e = json.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A body field that must be present and not blank, else 400000. */
    String need(String key) {
        String v = s(key);
        if (v == null || v.isBlank()) throw new ApiServer.ApiError(400000);
        return v.trim();
    }

    boolean has(String key) { return s(key) != null; }

    /** A list field of the body: a JSON array (of strings or objects) or a single value. */
    List<JsonElement> list(String key) {
        JsonElement e = json.get(key);
        if (e == null || e.isJsonNull()) return List.of();
        if (e.isJsonArray()) {
            List<JsonElement> out = new ArrayList<>();
            e.getAsJsonArray().forEach(out::add);
            return out;
        }
        return List.of(e);
    }

    /** A query (or body) number, or the default. */
    int i(String key, int def) {
        String v = q(key);
        if (v == null) v = s(key);
        if (v == null || v.isBlank()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400000);
        }
    }

    Part file(String name) {
        for (Part p : parts) if (p.name.equals(name) && p.filename != null) return p;
        for (Part p : parts) if (p.filename != null) return p;
        return null;
    }

    private void parseMultipart(String type, byte[] body) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, filename = null, ctype = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) parts.add(new Part(name, filename, ctype, content));
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v instanceof JsonElement e) return e;
        return State.GSON.toJsonTree(v);
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** One page (page from 1, page_size) of a list, with meta.pager. */
    ApiServer.Reply page(List<? extends JsonElement> all) {
        int size = Math.max(1, i("page_size", i("pageSize", 10)));
        int page = Math.max(1, i("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        ApiServer.Reply r = new ApiServer.Reply(200000, arr(all.subList(from, to)));
        r.pager = o("current", page, "last", Math.max(1, (all.size() + size - 1) / size),
                "total", all.size(), "pre_page", size);
        return r;
    }
}
