// Stand-in for the app's API server: the in-memory state (accounts, tokens, one-time codes,
// points, messages, surveys, quick polls, events, exchange) loaded from seed.json, and the
// operations the handlers share.
package com.lorlezo.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static com.lorlezo.standin.Req.o;

public final class State {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String ACCESS = "ACCESS", DORMANT = "DORMANT", PENDING_MOBILE = "PENDING_MOBILE", RESET = "RESET",
            REAUTH = "REAUTH", MOBILE_BIND = "MOBILE_BIND", SNS_BIND = "SNS_BIND";

    // ---------------------------------------------------------------- model

    static final class User {
        String id, area_code = "", mobile = "", email, password, user_name = "", gender = "", birthday = "",
                region = "", language = "", avatar, paypal_account = "", status = "ACTIVE", invitation_code, policy_version;
        int points, tickets;
        boolean needs_setup, staff_banned;
        Map<String, String> sns = new LinkedHashMap<>();
        transient Map<String, String> extra = new LinkedHashMap<>();
        transient Instant created, nameAt, mobileAt, lastLogin;
        transient int failed, checkIns;
        transient LocalDate lastCheckIn;
        transient boolean ticketToday, qualified;
        transient String inviter, adStatus = "INACTIVE", adUuid;
        transient List<JsonObject> notifyOff = new ArrayList<>();
    }

    static final class Token {
        String value, kind, userId, extra;
        Instant expires;
    }

    public static final class Code {
        String target, purpose, code, areaCode;
        Instant created, expires;
        boolean used;
    }

    static final class Upload {
        String name, source, contentType, userId;
        byte[] bytes;
    }

    static final class Entry {
        String id, userId, title, type;
        int points, balance;
        Instant at;
    }

    static final class Message {
        String id, userId, category, title, description;
        boolean urgent, read;
        Instant created, closeTime;
    }

    static final class Note {
        String id, userId, category, title, link, contentId;
        boolean read;
        Instant created;
    }

    static final class Survey {
        String id, kind, source, survey_number, title, point_type, gender;
        int loi, complete_point, screenout_point, quotafull_point, age_min, age_max;
        boolean removable, is_realtime_reward, blocked_mobile, blocked_pc, blocked_tablet;
    }

    static final class Resp {
        String token, userId, surveyId, status, approval;
        boolean initial, removed;
        int points;
        Instant at;
    }

    static final class Choice {
        String id, name, description;
        boolean correct;
    }

    static final class Poll {
        String id, title, category_id, type, gender = "ALL", description, image, locale = "en";
        int age_min, age_max, point;
        boolean is_double, is_today, enable_comment;
        double start_days, end_days;
        List<Choice> choices = new ArrayList<>();
        List<Integer> seed_votes = new ArrayList<>();
        transient Instant start, end, created;
        transient String suggestedBy;
        transient boolean approved = true;
        transient Map<String, List<String>> votes = new LinkedHashMap<>();
        transient List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        String id, pollId, userId, parentId, replyTo, content;
        boolean deleted;
        Instant created, updated;
        Set<String> likes = new HashSet<>();
        Map<String, String> reports = new LinkedHashMap<>();
    }

    static final class Event {
        String id, title, description, how_to_participate_in, reward_info, banner_image, landing_image, participate_link, gender;
        Integer age_min, age_max;
        double from_days, to_days, announce_days;
        List<String> important_notes = new ArrayList<>();
        transient Instant from, to, announce, created;
        transient List<String> participants = new ArrayList<>();
    }

    static final class Announcement {
        String id, event_id;
        int winners;
        boolean winnerlist_uploaded;
        List<String> winner_mobiles = new ArrayList<>();
    }

    static final class Item {
        String id, name, image, detail, delivered_place, client_name, status = "ACTIVE";
        int unit_price, min_order_quantity, max_order_quantity, estimate_delivery_days, recommended;
        Integer stock;
        boolean manual_process;
        List<String> important_notes = new ArrayList<>(), other_notes;
        transient Instant created;
    }

    static final class Order {
        String id, userId, address, status;
        Item item;
        int quantity, unitPrice;
        Instant created, updated, processStart, processEnd, estimate;
    }

    // ---------------------------------------------------------------- state

    final Gson gson = GSON;
    final ApiServer.Settings settings;
    final JsonObject conf;
    final Instant started = Instant.now().truncatedTo(ChronoUnit.SECONDS);
    Duration offset = Duration.ZERO;
    final Random random = new SecureRandom();
    private int seq = 1000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final List<Code> codes = new ArrayList<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final List<Entry> ledger = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Note> notes = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<JsonObject> inquiries = new ArrayList<>(), pushTokens = new ArrayList<>(), adIds = new ArrayList<>(), clicks = new ArrayList<>();
    final Map<String, Survey> surveys = new LinkedHashMap<>();
    final Map<String, Resp> responses = new LinkedHashMap<>();
    final Map<String, Poll> polls = new LinkedHashMap<>();
    final JsonArray categories, withdrawReasons, welcome, faqs;
    final Map<String, Event> events = new LinkedHashMap<>();
    final Map<String, Announcement> announcements = new LinkedHashMap<>();
    final Map<String, Item> items = new LinkedHashMap<>();
    int luckyPool;

    State(ApiServer.Settings settings) {
        this.settings = settings;
        JsonObject seed = loadSeed(settings.seed);
        conf = seed.getAsJsonObject("settings");
        luckyPool = conf.get("lucky_draw_pool").getAsInt();
        categories = seed.getAsJsonArray("quickpoll_categories");
        withdrawReasons = seed.getAsJsonArray("withdraw_reasons");
        welcome = seed.getAsJsonArray("welcome_messages");
        faqs = seed.getAsJsonArray("faqs");
        for (Survey s : list(seed, "surveys", Survey.class)) surveys.put(s.id, s);
        for (Poll p : list(seed, "quickpolls", Poll.class)) {
            p.start = days(p.start_days);
            p.end = days(p.end_days);
            p.created = p.start;
            // Votes of earlier respondents, so results are not empty.
            for (int i = 0; i < p.seed_votes.size() && i < p.choices.size(); i++)
                for (int n = 0; n < p.seed_votes.get(i); n++)
                    p.votes.put("seed-" + p.id + "-" + i + "-" + n, List.of(p.choices.get(i).id));
            polls.put(p.id, p);
        }
        for (Event e : list(seed, "events", Event.class)) {
            e.from = days(e.from_days);
            e.to = days(e.to_days);
            e.announce = days(e.announce_days);
            e.created = e.from;
            events.put(e.id, e);
        }
        for (Announcement a : list(seed, "announcements", Announcement.class)) announcements.put(a.id, a);
        for (Item it : list(seed, "exchange_items", Item.class)) {
            it.created = started;
            items.put(it.id, it);
        }
        for (User u : list(seed, "users", User.class)) {
            int opening = u.points;
            u.points = 0;
            addUser(u);
            if (opening > 0) addPoints(u, opening, "OTHERS", "Opening balance");
        }
        // Seeded announcements name their winners by mobile number among the seeded accounts.
        for (Announcement a : announcements.values()) {
            Event e = events.get(a.event_id);
            for (String m : a.winner_mobiles) {
                User u = byMobile("", m);
                if (e != null && u != null && !e.participants.contains(u.id)) e.participants.add(u.id);
            }
        }
    }

    private static JsonObject loadSeed(String file) {
        try (Reader r = file != null ? Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8)
                : new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the seed file", e);
        }
    }

    private <T> List<T> list(JsonObject seed, String key, Class<T> type) {
        JsonElement e = seed.get(key);
        if (e == null) return List.of();
        return gson.fromJson(e, TypeToken.getParameterized(List.class, type).getType());
    }

    int conf(String key) { return conf.get(key).getAsInt(); }

    String confS(String key) { return conf.get(key).getAsString(); }

    Instant now() { return Instant.now().plus(offset).truncatedTo(ChronoUnit.SECONDS); }

    LocalDate today() { return now().atZone(ZoneOffset.UTC).toLocalDate(); }

    private Instant days(double d) { return started.plusSeconds((long) (d * 86400)); }

    static String iso(Instant t) { return t == null ? null : t.truncatedTo(ChronoUnit.SECONDS).toString(); }

    String id(String prefix) { return prefix + (++seq); }

    String secret() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append("0123456789abcdef".charAt(random.nextInt(16)));
        return sb.toString();
    }

    static ApiServer.ApiError err(int code) { return new ApiServer.ApiError(code); }

    // ---------------------------------------------------------------- accounts

    User addUser(User u) {
        u.id = id("u");
        Instant now = now();
        u.created = now;
        u.lastLogin = now;
        if (u.invitation_code == null) u.invitation_code = ("R" + secret().substring(0, 7)).toUpperCase();
        u.mobile = normMobile(u.mobile);
        if (u.policy_version == null) u.policy_version = confS("policy_version");
        u.adUuid = java.util.UUID.nameUUIDFromBytes(u.id.getBytes(StandardCharsets.UTF_8)).toString();
        users.put(u.id, u);
        for (JsonElement w : welcome) {
            JsonObject m = w.getAsJsonObject();
            boolean urgent = m.has("urgent") && m.get("urgent").getAsBoolean();
            message(u, m.get("category").getAsString(), m.get("title").getAsString(), m.get("description").getAsString(),
                    urgent ? Duration.ofDays(m.has("alert_days") ? m.get("alert_days").getAsInt() : 7) : null);
        }
        return u;
    }

    /** A national mobile number as digits, without a leading 0 (0917... and 917... are one number). */
    static String normMobile(String m) {
        if (m == null) return "";
        String d = m.replaceAll("[^0-9]", "");
        return d.replaceFirst("^0+", "");
    }

    static String normArea(String a) {
        return a == null ? "" : a.replaceAll("[^0-9]", "");
    }

    /** The key a one-time code is kept under: an email in lower case, or a mobile number's national digits. */
    public static String normTarget(String t) {
        if (t == null) return "";
        return t.contains("@") ? t.trim().toLowerCase() : normMobile(t);
    }

    User byMobile(String areaCode, String mobile) {
        String m = normMobile(mobile), a = normArea(areaCode);
        if (m.isEmpty()) return null;
        for (User u : users.values())
            if (!u.status.equals("WITHDRAWN") && u.mobile.equals(m) && (a.isEmpty() || normArea(u.area_code).equals(a))) return u;
        return null;
    }

    User byEmail(String email) {
        if (email == null || email.isBlank()) return null;
        for (User u : users.values())
            if (!u.status.equals("WITHDRAWN") && email.trim().equalsIgnoreCase(u.email)) return u;
        return null;
    }

    User bySns(String brand, String snsId) {
        for (User u : users.values())
            if (!u.status.equals("WITHDRAWN") && snsId.equals(u.sns.get(brand))) return u;
        return null;
    }

    User byName(String name) {
        for (User u : users.values())
            if (!u.status.equals("WITHDRAWN") && u.user_name.equalsIgnoreCase(name)) return u;
        return null;
    }

    static int age(User u) {
        try {
            return Period.between(LocalDate.parse(u.birthday), LocalDate.now(ZoneOffset.UTC)).getYears();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whether a user is in a target group (gender ALL or empty = anyone; 0 or null ages = no bound). */
    static boolean targets(User u, String gender, Integer min, Integer max) {
        if (gender != null && !gender.isEmpty() && !gender.equals("ALL") && !gender.equals(u.gender)) return false;
        int age = age(u);
        if (min != null && min > 0 && age < min) return false;
        return max == null || max <= 0 || age <= max;
    }

    String issue(String kind, String userId, Duration ttl, String extra) {
        Token t = new Token();
        t.value = secret();
        t.kind = kind;
        t.userId = userId;
        t.extra = extra;
        t.expires = ttl == null ? null : now().plus(ttl);
        tokens.put(t.value, t);
        return t.value;
    }

    Token token(String value, String kind) {
        Token t = tokens.get(value);
        if (t == null || !t.kind.equals(kind) || (t.expires != null && now().isAfter(t.expires))) return null;
        return t;
    }

    /** The user a token of one of the kinds stands for: 401011 for a missing or old re-auth token, else 401000. */
    User userFor(String value, String... kinds) {
        for (String k : kinds) {
            Token t = token(value, k);
            if (t == null) continue;
            User u = users.get(t.userId);
            if (u == null || u.status.equals("WITHDRAWN") || u.status.equals("LOCKED")) throw err(401000);
            return u;
        }
        for (String k : kinds) if (k.equals(REAUTH)) throw err(401011);
        throw err(401000);
    }

    void revokeAll(User u) {
        tokens.values().removeIf(t -> u.id.equals(t.userId));
    }

    // ---------------------------------------------------------------- one-time codes

    String sendCode(String target, String purpose, String areaCode) {
        String key = normTarget(target);
        if (key.isEmpty()) throw err(400000);
        Instant dayAgo = now().minus(Duration.ofDays(1));
        long sent = codes.stream().filter(c -> c.target.equals(key) && c.created.isAfter(dayAgo)).count();
        if (sent >= conf("codes_per_day")) throw err(429001);
        Code c = new Code();
        c.target = key;
        c.purpose = purpose;
        c.areaCode = normArea(areaCode);
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.created = now();
        c.expires = c.created.plus(Duration.ofMinutes(conf("code_minutes")));
        codes.add(c);
        return c.code;
    }

    /** Uses up the latest code sent to the target for the purpose: 401010 if none or expired, 403013 if wrong. */
    Code checkCode(String target, String purpose, String code) { return checkCode(target, purpose, code, 403013); }

    /** As above, with the code given for a wrong code (the sensitive-info change answers 401010 for it too). */
    Code checkCode(String target, String purpose, String code, int wrong) {
        String key = normTarget(target);
        Code last = null;
        for (Code c : codes) if (c.target.equals(key) && c.purpose.equals(purpose) && !c.used) last = c;
        if (last == null || now().isAfter(last.expires)) throw err(401010);
        if (code == null || !last.code.equals(code.trim())) throw err(wrong);
        last.used = true;
        return last;
    }

    String lastCode(String target) {
        String key = normTarget(target);
        String out = null;
        for (Code c : codes) if (c.target.equals(key)) out = c.code;
        return out;
    }

    // ---------------------------------------------------------------- points, messages, notifications

    Entry addPoints(User u, int points, String type, String title) {
        Entry e = new Entry();
        e.id = id("p");
        e.userId = u.id;
        e.points = points;
        e.type = type;
        e.title = title;
        u.points += points;
        e.balance = u.points;
        e.at = now();
        ledger.add(e);
        return e;
    }

    Message message(User u, String category, String title, String description, Duration alertFor) {
        Message m = new Message();
        m.id = id("m");
        m.userId = u.id;
        m.category = category;
        m.title = title;
        m.description = description;
        m.created = now();
        m.urgent = alertFor != null;
        m.closeTime = alertFor == null ? null : m.created.plus(alertFor);
        messages.add(m);
        note(u, category.equals("ANNOUNCEMENT") ? "NOTICE" : "OTHERS", title, "MY_MESSAGE_DETAIL", m.id);
        return m;
    }

    Note note(User u, String category, String title, String link, String contentId) {
        Note n = new Note();
        n.id = id("n");
        n.userId = u.id;
        n.category = category;
        n.title = title;
        n.link = link;
        n.contentId = contentId == null ? "" : contentId;
        n.created = now();
        notes.add(n);
        return n;
    }

    /** Marks an invited user as qualified (first finished survey) and rewards the inviter once. */
    void qualify(User u) {
        if (u.qualified) return;
        u.qualified = true;
        User inviter = u.inviter == null ? null : users.get(u.inviter);
        if (inviter == null || inviter.status.equals("WITHDRAWN")) return;
        addPoints(inviter, conf("referral_points"), "REFERRAL", "Friend invitation: " + u.user_name);
        note(inviter, "OTHERS", "Your friend " + u.user_name + " earned you " + conf("referral_points") + " points", "POINT_HISTORY", "");
    }

    User byInvitation(String code) {
        for (User u : users.values())
            if (!u.status.equals("WITHDRAWN") && u.invitation_code.equalsIgnoreCase(code.trim())) return u;
        return null;
    }

    void bindInviter(User u, User inviter) {
        u.inviter = inviter.id;
        note(inviter, "OTHERS", u.user_name + " joined with your invitation code", "POINT_HISTORY", "");
    }

    /** Puts a suggested quick poll live for some days. */
    boolean approve(String pollId, int forDays) {
        Poll p = polls.get(pollId);
        if (p == null || p.approved) return false;
        p.approved = true;
        p.start = now();
        p.end = p.start.plus(Duration.ofDays(forDays));
        User by = users.get(p.suggestedBy);
        if (by != null) note(by, "QUICKPOLL", "Your quick poll is live: " + p.title, "QUICKPOLL_VOTE", p.id);
        return true;
    }

    // ---------------------------------------------------------------- views

    String fileUrl(String name, String base) {
        return name == null || name.isEmpty() ? null : base + "/_standin/files/" + name;
    }

    JsonObject userJson(User u, String base) {
        Instant never = Instant.EPOCH;
        JsonObject o = o("id", u.id, "age", age(u), "birthday", u.birthday, "email", u.email, "gender", u.gender,
                "area_code", u.area_code, "mobile", u.mobile, "points", u.points,
                "updated_mobile_at", iso(u.mobileAt == null ? never : u.mobileAt),
                "updated_name_at", iso(u.nameAt == null ? never : u.nameAt),
                "user_name", u.user_name, "region", u.region, "language", u.language,
                "paypal_account", u.paypal_account, "invitation_code", u.invitation_code,
                "linked_3rd_accounts", new ArrayList<>(u.sns.keySet()));
        String avatar = fileUrl(u.avatar, base);
        if (avatar != null) o.addProperty("avatar", avatar);
        u.extra.forEach(o::addProperty);
        return o;
    }

    // ---------------------------------------------------------------- survey pages (the survey platform's side)

    /** The page an entry link opens; /end?status=COMPLETE|SCREENOUT|QUOTAFULL records the outcome and the points. */
    String surveyPage(String token, String action, String status, String base) {
        Resp r = null;
        for (Resp x : responses.values()) if (token.equals(x.token)) r = x;
        if (r == null) return null;
        Survey s = surveys.get(r.surveyId);
        User u = users.get(r.userId);
        if (action == null) {
            String link = base + "/_standin/survey/" + token + "/end?status=";
            return "<html><body><h1>" + s.title + "</h1><p>" + s.loi + " minutes, " + s.complete_point + " points</p>"
                    + (r.status != null ? "<p>Already answered: " + r.status + "</p>" : "")
                    + (s.kind.equals("user_agreement")
                        ? "<a href='" + link + "COMPLETE&agreement=1'>I agree</a> <a href='" + link + "COMPLETE&agreement=0'>I do not agree</a>"
                        : "<a href='" + link + "COMPLETE'>Complete</a> <a href='" + link + "SCREENOUT'>Screen out</a> "
                        + "<a href='" + link + "QUOTAFULL'>Quota full</a>")
                    + "</body></html>";
        }
        if (!action.equals("end") || status == null || !List.of("COMPLETE", "SCREENOUT", "QUOTAFULL").contains(status)) return null;
        if (r.status != null) return "<html><body><p>Already answered: " + r.status + "</p></body></html>";
        r.status = status;
        r.at = now();
        r.points = switch (status) {
            case "COMPLETE" -> s.complete_point;
            case "SCREENOUT" -> s.screenout_point;
            default -> s.quotafull_point;
        };
        r.approval = s.is_realtime_reward ? "APPROVED" : "REVIEWING";
        if (s.is_realtime_reward && r.points > 0) addPoints(u, r.points, "SURVEY", s.title);
        if (status.equals("COMPLETE")) qualify(u);
        note(u, "SURVEY", "Thank you for answering " + s.title, "POINT_HISTORY", "");
        return "<html><body><p>Thank you. Result: " + status + ", " + r.points + " points"
                + (s.is_realtime_reward ? "" : " after approval") + ".</p></body></html>";
    }

    /**
     * Where the survey platform sends an answered survey's respondent: the app's end pages, which the
     * in-app browser (WebActivity) turns into its survey end screen. Null while the survey is unanswered.
     */
    String surveyEndLink(String token, String agreement, String base) {
        Resp r = null;
        for (Resp x : responses.values()) if (token.equals(x.token)) r = x;
        if (r == null || r.status == null) return null;
        Survey s = surveys.get(r.surveyId);
        return switch (s.kind) {
            case "profile" -> base + "/survey/profile/complete";
            case "user_agreement" -> base + "/survey/user-agreement/complete?agreement_status=" + ("0".equals(agreement) ? 0 : 1);
            default -> base + "/survey/research/" + r.status + "?real_time=" + (s.is_realtime_reward ? 1 : 0);
        };
    }

    Resp resp(User u, Survey s) {
        return responses.computeIfAbsent(u.id + "/" + s.id, k -> {
            Resp r = new Resp();
            r.userId = u.id;
            r.surveyId = s.id;
            return r;
        });
    }
}
