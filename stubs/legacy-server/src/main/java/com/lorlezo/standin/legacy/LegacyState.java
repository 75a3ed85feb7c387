// Stand-in for the legacy app's servers (Panelsite and the partners SDK's survey hosts): the
// in-memory state they share, loaded from seed.json — accounts, access tokens, sign-up confirmation
// keys and the mails that carry them, mobile codes, the point ledger, exchange orders, quick-poll
// votes, the partner members (app_mid) and survey quotas — and the operations on it.
package com.lorlezo.standin.legacy;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LegacyState {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final Duration TOKEN_LIFE = Duration.ofDays(60), KEY_LIFE = Duration.ofHours(24),
            CODE_LIFE = Duration.ofMinutes(10), CODE_SPACING = Duration.ofSeconds(60), PAGE_KEY_LIFE = Duration.ofDays(1);

    static final class User {
        int id;
        String username, email, salt, passwordHash, locale, country, sex = "", birthday = "", mobile = "",
                paypalEmail = "", appMid, respondentId, intageStatus = "UNANSWERED", partnerStatus = "NOT_AGREED",
                termsVersion, adId, ownerType, registrationRoute;
        boolean acceptEmail = true, acceptPush = true, acceptSms, adTracking;
        final Map<String, String> social = new LinkedHashMap<>();        // provider -> subject
        final List<Entry> history = new ArrayList<>();
        final Set<String> answered = new HashSet<>();                     // "panel:1001", "sop:5001", "profiling:q001", "poll:q12"
        final Set<String> partners = new HashSet<>();                     // partner agreements given: cint, fulcrum
        final Map<String, String> pushTokens = new LinkedHashMap<>();     // token -> FCM | HWPS

        int points() {
            return history.isEmpty() ? 0 : history.get(history.size() - 1).total;
        }
    }

    static final class Entry {
        String comment;
        int trans, total;
        Instant at;
    }

    static final class Token {
        String value;
        int userId;
        Instant expires;
    }

    /** A sign-up confirmation key, sent by mail. */
    public static final class Key {
        public String key, email, deviceId;
        Instant created, expires;
        boolean used;
    }

    /** A mail the server sent (the sign-up link). */
    public static final class Mail {
        public String to, subject, body;
        Instant at;
    }

    /** A one-time code sent to a mobile number. */
    public static final class Code {
        public String mobile, code;
        int userId;
        Instant created, expires;
        boolean used;
    }

    static final class Order {
        int userId;
        String kind, item, detail;
        int spend;
        Instant at;
    }

    final JsonObject seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Key> keys = new LinkedHashMap<>();
    final List<Mail> mails = new ArrayList<>();
    final List<Code> codes = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<String[]> logs = new ArrayList<>();                      // level, text, user agent
    final Map<String, int[]> votes = new HashMap<>();                   // "q12" -> count per choice
    final Map<String, Integer> completes = new HashMap<>();             // partner survey id -> completes
    final Map<String, Integer> pageKeys = new HashMap<>();              // web page key -> user id
    final Map<String, Instant> pageKeyExpiry = new HashMap<>();
    final Map<String, String> secrets = new HashMap<>();                // partner app_id -> secret
    final SecureRandom random = new SecureRandom();
    final Instant seededAt = Instant.now();                              // the seed's days count from here
    Duration offset = Duration.ZERO;
    String maintenanceMessage, minAppVersion, termsVersion, requestCountry;
    private int nextUserId = 1;

    LegacyState(String seedPath) {
        seed = loadSeed(seedPath);
        minAppVersion = seed.get("min_app_version").getAsString();
        termsVersion = seed.get("terms_version").getAsString();
        requestCountry = seed.get("request_country").getAsString();
        seed.getAsJsonObject("app_secrets").entrySet().forEach(e -> secrets.put(e.getKey(), e.getValue().getAsString()));
        for (JsonElement el : seed.getAsJsonArray("users")) {
            JsonObject o = el.getAsJsonObject();
            User u = newUser(s(o, "username"), s(o, "email"), s(o, "password"), s(o, "locale"));
            u.sex = s(o, "sex");
            u.birthday = s(o, "birthday");
            u.mobile = s(o, "mobile_number");
            u.termsVersion = termsVersion;
            if (o.has("google_sub")) u.social.put("google", s(o, "google_sub"));
            if (o.has("facebook_sub")) u.social.put("facebook", s(o, "facebook_sub"));
            if (o.has("answered")) o.getAsJsonArray("answered").forEach(a -> u.answered.add(a.getAsString()));
            for (JsonElement h : o.getAsJsonArray("history")) {
                JsonArray a = h.getAsJsonArray();
                credit(u, a.get(0).getAsString(), a.get(1).getAsInt(), now().minus(Duration.ofDays(a.get(2).getAsInt())));
            }
        }
        for (JsonElement el : seed.getAsJsonArray("quickpolls")) {
            JsonObject p = el.getAsJsonObject();
            votes.put(s(p, "type") + p.get("id").getAsInt(), new int[p.getAsJsonArray("choices").size()]);
        }
    }

    private static JsonObject loadSeed(String path) {
        try (Reader r = path != null ? Files.newBufferedReader(Path.of(path), StandardCharsets.UTF_8)
                : new InputStreamReader(LegacyState.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the seed " + (path == null ? "seed.json" : path), e);
        }
    }

    static String s(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    Instant now() {
        return Instant.now().plus(offset);
    }

    static String iso(Instant t) {
        return ZonedDateTime.ofInstant(t, ZoneOffset.UTC).withNano(0).toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- countries

    JsonObject country(String code) {
        return seed.getAsJsonObject("countries").getAsJsonObject(code);
    }

    /** The country whose locale list holds this locale (null if none). */
    String countryOfLocale(String locale) {
        for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("countries").entrySet())
            for (JsonElement l : c.getValue().getAsJsonObject().getAsJsonArray("locales"))
                if (s(l.getAsJsonObject(), "locale").equals(locale)) return c.getKey();
        return null;
    }

    boolean countryHas(String country, String list, String value) {
        for (JsonElement e : country(country).getAsJsonArray(list)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    // ---------------------------------------------------------------- accounts

    User newUser(String username, String email, String password, String locale) {
        User u = new User();
        u.id = nextUserId++;
        u.username = username;
        u.email = email;
        u.locale = locale;
        u.country = countryOfLocale(locale);
        if (password != null) setPassword(u, password);
        u.appMid = "m" + (100000 + u.id);
        u.respondentId = "r" + randomHex(6);
        users.put(u.id, u);
        return u;
    }

    void setPassword(User u, String password) {
        u.salt = randomHex(8);
        u.passwordHash = sha256(u.salt + password);
    }

    boolean passwordMatches(User u, String password) {
        return u.passwordHash != null && password != null && u.passwordHash.equals(sha256(u.salt + password));
    }

    User byLogin(String login) {
        for (User u : users.values())
            if (login.equalsIgnoreCase(u.username) || login.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    User bySocial(String provider, String subject) {
        for (User u : users.values()) if (subject.equals(u.social.get(provider))) return u;
        return null;
    }

    User byMember(String appId, String appMid) {
        for (User u : users.values())
            if (u.appMid.equals(appMid) && u.country != null && appId.equals(s(country(u.country), "app_id"))) return u;
        return null;
    }

    Token issueToken(User u) {
        Token t = new Token();
        t.value = randomHex(24);
        t.userId = u.id;
        t.expires = now().plus(TOKEN_LIFE);
        tokens.put(t.value, t);
        return t;
    }

    User userOfToken(String value) {
        Token t = value == null ? null : tokens.get(value);
        if (t == null || t.expires.isBefore(now())) return null;
        return users.get(t.userId);
    }

    /** A key that lets the web pages (events, quick polls, surveys) know the user without the API token. */
    String pageKey(User u) {
        String k = randomHex(12);
        pageKeys.put(k, u.id);
        pageKeyExpiry.put(k, now().plus(PAGE_KEY_LIFE));
        return k;
    }

    User userOfPageKey(String k) {
        Integer id = k == null ? null : pageKeys.get(k);
        return id == null || pageKeyExpiry.get(k).isBefore(now()) ? null : users.get(id);
    }

    // ---------------------------------------------------------------- keys, mails and codes

    Key newKey(String email, String deviceId) {
        Key k = new Key();
        k.key = randomHex(16);
        k.email = email;
        k.deviceId = deviceId;
        k.created = now();
        k.expires = k.created.plus(KEY_LIFE);
        keys.put(k.key, k);
        Mail m = new Mail();
        m.to = email;
        m.subject = "Finish signing up";
        m.body = "Tap the link to choose your user name and password: " + s(seed, "mail_link") + k.key;
        m.at = now();
        mails.add(m);
        return k;
    }

    Key validKey(String key) {
        Key k = key == null ? null : keys.get(key);
        return k == null || k.used || k.expires.isBefore(now()) ? null : k;
    }

    /** The last confirmation key mailed to this address (null if none). */
    public synchronized String confirmationKey(String email) {
        String last = null;
        for (Key k : keys.values()) if (k.email.equalsIgnoreCase(email)) last = k.key;
        return last;
    }

    /** The last code sent to this mobile number (null if none). */
    public synchronized String mobileCode(String mobile) {
        String last = null;
        for (Code c : codes) if (c.mobile.equals(mobile)) last = c.code;
        return last;
    }

    Code newCode(User u, String mobile) {
        Code c = new Code();
        c.userId = u.id;
        c.mobile = mobile;
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.created = now();
        c.expires = c.created.plus(CODE_LIFE);
        codes.add(c);
        return c;
    }

    Code lastCodeOf(User u) {
        for (int i = codes.size() - 1; i >= 0; i--) if (codes.get(i).userId == u.id) return codes.get(i);
        return null;
    }

    // ---------------------------------------------------------------- points

    Entry credit(User u, String comment, int trans, Instant at) {
        Entry e = new Entry();
        e.comment = comment;
        e.trans = trans;
        e.total = u.points() + trans;
        e.at = at;
        u.history.add(e);
        return e;
    }

    /** Spends points on an exchange: the balance must cover it; records the order. */
    Order spend(User u, String kind, String item, int points, String detail) {
        if (points <= 0) throw LegacyServers.Fail.bad("INVALID_SPEND_POINT", "The number of points is not valid.");
        if (points > u.points()) throw LegacyServers.Fail.bad("INSUFFICIENT_POINTS", "You do not have enough points.");
        Order o = new Order();
        o.userId = u.id;
        o.kind = kind;
        o.item = item;
        o.detail = detail;
        o.spend = points;
        o.at = now();
        orders.add(o);
        credit(u, "Exchange: " + item, -points, o.at);
        return o;
    }

    int ordersThisMonth(User u, String kind) {
        ZonedDateTime n = ZonedDateTime.ofInstant(now(), ZoneOffset.UTC);
        int count = 0;
        for (Order o : orders) {
            ZonedDateTime t = ZonedDateTime.ofInstant(o.at, ZoneOffset.UTC);
            if (o.userId == u.id && o.kind.equals(kind) && t.getYear() == n.getYear() && t.getMonth() == n.getMonth()) count++;
        }
        return count;
    }

    // ---------------------------------------------------------------- events and quick polls

    boolean open(JsonObject o) {
        Instant n = now();
        return !n.isBefore(seededAt.plus(Duration.ofDays(o.get("from_days").getAsInt())))
                && n.isBefore(seededAt.plus(Duration.ofDays(o.get("to_days").getAsInt())));
    }

    List<JsonObject> openEvents() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("events")) if (open(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        return list;
    }

    /** The event list's version: the newest open event's id (a new event changes it). */
    int eventVersion() {
        int v = 0;
        for (JsonObject e : openEvents()) v = Math.max(v, e.get("id").getAsInt());
        return v;
    }

    JsonObject poll(String type, String id) {
        for (JsonElement e : seed.getAsJsonArray("quickpolls")) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "type").equals(type) && s(p, "id").equals(id)) return p;
        }
        return null;
    }

    List<JsonObject> openPolls() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("quickpolls")) if (open(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        return list;
    }

    boolean hasUnansweredPoll(User u) {
        for (JsonObject p : openPolls()) if (!u.answered.contains("poll:" + s(p, "type") + s(p, "id"))) return true;
        return false;
    }

    // ---------------------------------------------------------------- partner surveys

    JsonObject partnerSurvey(String id) {
        JsonObject sop = seed.getAsJsonObject("sop");
        for (String list : new String[]{"research", "partner_research"})
            for (JsonElement e : sop.getAsJsonArray(list))
                if (s(e.getAsJsonObject(), "survey_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    boolean full(JsonObject survey) {
        return completes.getOrDefault(s(survey, "survey_id"), 0) >= survey.get("quota").getAsInt();
    }

    /** The partner types (cint, fulcrum) this user's country offers. */
    Set<String> partnerTypes(User u) {
        Set<String> set = new LinkedHashSet<>();
        if (u.country != null) country(u.country).getAsJsonArray("partners").forEach(e -> set.add(e.getAsString()));
        return set;
    }
}
