// Stand-in for the partners SDK's servers (com.rentelix.partners): the survey host
// (GET /api/v1_1/surveys/json and /api/v1_1/sync-surveys/json, also SopService's base URL) and the
// console host (POST /api/v1_1/resource/app/member/identifier/google_ad_id). Requests are checked
// as the SDK signs them: HMAC-SHA256 (lower-case hex) with the secret of the app_id from the app's
// secret table — of the sorted "key=value" query pairs without sig and sop_* joined by "&" for the
// lists, of the raw JSON body (header X-Sop-Sig) for the console — and the request time must be
// near the server's. The member is the Panelsite user with that app_mid. The survey pages the lists
// link to (/sop_enquete/...) record answers, quotas and partner agreements, and credit the points.
package com.lorlezo.standin.legacy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.lorlezo.standin.legacy.LegacyServers.Fail;
import com.lorlezo.standin.legacy.LegacyServers.Req;
import com.lorlezo.standin.legacy.LegacyState.User;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.lorlezo.standin.legacy.LegacyServers.esc;
import static com.lorlezo.standin.legacy.LegacyServers.obj;
import static com.lorlezo.standin.legacy.LegacyServers.ok;
import static com.lorlezo.standin.legacy.LegacyState.s;

/**
 * Answers two hosts, each request handled while holding the lock on the shared LegacyState:
 * surveyHost serves the two list routes and the /sop_enquete/ pages, consoleHost the single
 * ad-identifier POST, and any other route fails with 404. Every request passes member(), which
 * finds the app's secret, compares the HMAC of the signed text with the given sig using
 * MessageDigest.isEqual, requires the time to be within clockSkew seconds of now for the lists and
 * the console, and then looks up the member by app_id and app_mid. The lists are built from the
 * seed data, and each page link carries its own HMAC over app_id, app_mid and page, so page()
 * rejects a path whose page differs from the signed page parameter. A GET of a page shows a form
 * that posts back to the same signed address; a POST marks the survey, questionnaire or partner as
 * done for the member and credits its points, at most once per member.
 */
final class Partners {
    private final LegacyState st;
    private final long clockSkew;

    Partners(LegacyState st, long clockSkew) {
        this.st = st;
        this.clockSkew = clockSkew;
    }

    static String hmac(String text, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The member a signed request speaks for, after checking the app, the signature and the time. */
    private User member(String appId, String appMid, String time, String signed, String sig, boolean timed) {
        String secret = appId == null ? null : st.secrets.get(appId);
        if (secret == null) throw new Fail(403, "UNKNOWN_APP", "This app_id is not registered.");
        if (sig == null || !MessageDigest.isEqual(hmac(signed, secret).getBytes(StandardCharsets.UTF_8), sig.getBytes(StandardCharsets.UTF_8)))
            throw new Fail(403, "INVALID_SIGNATURE", "The signature does not match.");
        if (timed) {
            long t;
            try {
                t = Long.parseLong(time);
            } catch (NumberFormatException | NullPointerException e) {
                throw new Fail(400, "INVALID_TIME", "time must be POSIX seconds.");
            }
            // the device and this server read the same clock: the real one, not the test offset
            if (Math.abs(Instant.now().getEpochSecond() - t) > clockSkew)
                throw new Fail(403, "REQUEST_EXPIRED", "The request time is too far from the server's.");
        }
        User u = appMid == null ? null : st.byMember(appId, appMid);
        if (u == null) throw new Fail(404, "UNKNOWN_MEMBER", "No member has this app_mid.");
        return u;
    }

    /** The SDK signs the sorted query pairs without sig and the sop_* ones: "app_id=A&app_mid=M&time=T". */
    private User signedQuery(Req r, boolean timed) {
        TreeMap<String, String> sorted = new TreeMap<>(r.query);
        sorted.remove("sig");
        List<String> pairs = new ArrayList<>();
        sorted.forEach((k, v) -> {
            if (!k.startsWith("sop_")) pairs.add(k + "=" + v);
        });
        return member(r.q("app_id"), r.q("app_mid"), r.q("time"), String.join("&", pairs), r.q("sig"), timed);
    }

    // ---------------------------------------------------------------- survey host

    void surveyHost(Req r) throws IOException {
        synchronized (st) {
            String route = r.method + " " + r.path;
            if (route.equals("GET /api/v1_1/surveys/json") || route.equals("GET /api/v1_1/sync-surveys/json")) {
                User m = signedQuery(r, true);
                r.json(200, ok(surveys(r, m, route.contains("sync"))));
            } else if (r.path.startsWith("/sop_enquete/")) {
                page(r, signedQuery(r, false), r.path.substring("/sop_enquete/".length()));
            } else {
                throw new Fail(404, "NOT_FOUND", "Not found.");
            }
        }
    }

    /**
     * The list: the questionnaires, own surveys and partner agreements the member still has open; the
     * sync list: the partner (cint, fulcrum) surveys of the partners the member has agreed to.
     */
    private JsonObject surveys(Req r, User m, boolean sync) {
        JsonArray profiling = new JsonArray(), research = new JsonArray(), agreements = new JsonArray(),
                cint = new JsonArray(), fulcrum = new JsonArray();
        JsonObject sop = st.seed.getAsJsonObject("sop");
        if (!sync) {
            for (JsonElement e : sop.getAsJsonArray("profiling")) {
                String name = s(e.getAsJsonObject(), "name");
                if (!m.answered.contains("profiling:" + name))
                    profiling.add(obj("name", name, "title", s(e.getAsJsonObject(), "title"), "url", pageUrl(r, m, "profiling/" + name)));
            }
            for (JsonElement e : sop.getAsJsonArray("research")) research.add(research(r, m, e.getAsJsonObject()));
            for (String type : st.partnerTypes(m)) {
                if (m.partners.contains(type)) continue;
                JsonObject a = st.seed.getAsJsonObject("agreements").getAsJsonObject(type);
                agreements.add(obj("url", pageUrl(r, m, "agreement/" + type), "type", s(a, "label"), "title", "Join " + s(a, "label") + " surveys",
                        "point", a.get("point").getAsInt(), "no", "--", "survey_id", "agreement_" + type));
            }
        } else {
            for (JsonElement e : sop.getAsJsonArray("partner_research")) {
                String type = s(e.getAsJsonObject(), "type");
                if (m.partners.contains(type)) (type.equals("cint") ? cint : fulcrum).add(research(r, m, e.getAsJsonObject()));
            }
        }
        return obj("profiling", profiling, "research", research, "user_agreement", agreements,
                "cint_research", cint, "fulcrum_research", fulcrum);
    }

    private JsonObject research(Req r, User m, JsonObject sv) {
        String id = s(sv, "survey_id");
        JsonObject blocked = obj("MOBILE", 0, "PC", 0, "TABLET", 0);
        if (sv.has("blocked")) sv.getAsJsonArray("blocked").forEach(d -> blocked.addProperty(d.getAsString(), 1));
        return obj("survey_id", id, "quota_id", s(sv, "quota_id"), "title", s(sv, "title"), "url", pageUrl(r, m, "v/" + id),
                "loi", s(sv, "loi"), "point", s(sv, "point"), "type", s(sv, "type"), "footer", "",
                "sort_key", sv.get("sort_key").getAsInt(), "is_realtime", sv.has("realtime") ? sv.get("realtime").getAsInt() : 0,
                "is_answered", m.answered.contains("sop:" + id) ? 1 : 0, "is_closed", st.full(sv) ? 1 : 0,
                "blocked_devices", blocked, "extra_info", obj("auto_agree", sv.has("auto_agree") ? sv.get("auto_agree").getAsInt() : 0));
    }

    /** A survey page's address, signed like the lists so that nobody answers for another member. */
    private String pageUrl(Req r, User m, String page) {
        String appId = s(st.country(m.country), "app_id");
        String sig = hmac("app_id=" + appId + "&app_mid=" + m.appMid + "&page=" + page, st.secrets.get(appId));
        return r.base() + "sop_enquete/" + page + "?app_id=" + appId + "&app_mid=" + URLEncoder.encode(m.appMid, StandardCharsets.UTF_8)
                + "&page=" + URLEncoder.encode(page, StandardCharsets.UTF_8) + "&sig=" + sig;
    }

    private void page(Req r, User m, String page) throws IOException {
        if (!page.equals(r.q("page"))) throw new Fail(403, "INVALID_SIGNATURE", "The signature does not match.");
        String[] p = page.split("/", 2);
        boolean post = r.method.equals("POST");
        String form = "<form method=\"post\" action=\"/sop_enquete/" + page + "?" + r.rawQuery + "\">";
        if (p[0].equals("v")) {
            JsonObject sv = st.partnerSurvey(p[1]);
            if (sv == null) throw new Fail(404, "NOT_FOUND", "No such survey.");
            String title = s(sv, "title");
            boolean partner = !s(sv, "type").equals("sop");
            if (m.answered.contains("sop:" + p[1])) r.html(200, title, "<p>You have answered this survey. Thank you!</p>");
            else if (st.full(sv)) r.html(200, title, "<p>This survey has closed: it has all the answers it needs.</p>");
            else if (partner && !m.partners.contains(s(sv, "type"))) r.html(403, title, "<p>Agree to this partner's surveys first.</p>");
            else if (post) {
                m.answered.add("sop:" + p[1]);
                st.completes.merge(p[1], 1, Integer::sum);
                st.credit(m, "Survey " + p[1], Integer.parseInt(s(sv, "point")), st.now());
                r.html(200, title, "<p>Thank you! " + s(sv, "point") + " points were added.</p>");
            } else {
                r.html(200, title, form + "<p>About " + esc(s(sv, "loi")) + " minutes.</p><p><label><input type=\"checkbox\" name=\"ok\" checked> "
                        + "I answered honestly</label></p><p><button type=\"submit\">Finish</button></p></form>");
            }
        } else if (p[0].equals("profiling")) {
            JsonObject q = null;
            for (JsonElement e : st.seed.getAsJsonObject("sop").getAsJsonArray("profiling"))
                if (s(e.getAsJsonObject(), "name").equals(p[1])) q = e.getAsJsonObject();
            if (q == null) throw new Fail(404, "NOT_FOUND", "No such questionnaire.");
            if (post && !m.answered.contains("profiling:" + p[1])) {
                m.answered.add("profiling:" + p[1]);
                st.credit(m, "Profile questionnaire " + p[1], st.seed.get("profiling_point").getAsInt(), st.now());
            }
            r.html(200, s(q, "title"), m.answered.contains("profiling:" + p[1]) ? "<p>Thank you for telling us about you.</p>"
                    : form + "<p><label>Year of birth <input name=\"year\"></label></p><p><button type=\"submit\">Send</button></p></form>");
        } else if (p[0].equals("agreement") && st.partnerTypes(m).contains(p[1])) {
            JsonObject a = st.seed.getAsJsonObject("agreements").getAsJsonObject(p[1]);
            if (post && m.partners.add(p[1])) st.credit(m, "Partner agreement: " + s(a, "label"), a.get("point").getAsInt(), st.now());
            r.html(200, s(a, "label") + " surveys", m.partners.contains(p[1]) ? "<p>Thank you. " + esc(s(a, "label")) + " surveys now show in your list.</p>"
                    : form + "<p>" + esc(s(a, "label")) + " will send you surveys and see your answers.</p><p><button type=\"submit\">I agree</button></p></form>");
        } else {
            throw new Fail(404, "NOT_FOUND", "Not found.");
        }
    }

    // ---------------------------------------------------------------- console host

    void consoleHost(Req r) throws IOException {
        synchronized (st) {
            if (!(r.method + " " + r.path).equals("POST /api/v1_1/resource/app/member/identifier/google_ad_id"))
                throw new Fail(404, "NOT_FOUND", "Not found.");
            JsonObject b = r.body();
            User m = member(r.str("app_id"), r.str("app_mid"), r.str("time"), r.raw, r.header("X-Sop-Sig"), true);
            String id = r.str("identifier");
            JsonElement enabled = b.get("is_ad_tracking_enabled");
            if (id == null || id.isEmpty() || enabled == null || !enabled.isJsonPrimitive() || !enabled.getAsJsonPrimitive().isBoolean())
                throw Fail.invalid("VALIDATION_ERROR", List.of("identifier and is_ad_tracking_enabled are needed."));
            m.adId = id;
            m.adTracking = enabled.getAsBoolean();
            r.json(200, ok(obj("app_mid", m.appMid, "identifier", m.adId, "is_ad_tracking_enabled", m.adTracking)));
        }
    }
}
