// Stand-in for the Panelsite server of the legacy app: every call of PanelsiteService under
// rentelix_api/mobile/v1_1/ (sign-in and its tokens, sign-up with its mailed confirmation key and live
// checks, user, points and history, the six kinds of exchange, notifications, events and quick
// polls, surveys, terms, push tokens, mobile verification, debug logging), and the web pages whose
// URLs those calls hand out (events, quick polls, panel surveys, the static pages of the path_*
// settings). Tokens go in X-So-API-ACCESS-TOKEN; every reply uses the meta/data envelope.
package com.lorlezo.standin.legacy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.lorlezo.standin.legacy.LegacyServers.Fail;
import com.lorlezo.standin.legacy.LegacyServers.Req;
import com.lorlezo.standin.legacy.LegacyState.User;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.lorlezo.standin.legacy.LegacyServers.esc;
import static com.lorlezo.standin.legacy.LegacyServers.obj;
import static com.lorlezo.standin.legacy.LegacyServers.ok;
import static com.lorlezo.standin.legacy.LegacyState.iso;
import static com.lorlezo.standin.legacy.LegacyState.s;

final class Panelsite {
    static final String API = "/rentelix_api/mobile/v1_1/";
    private static final Pattern POLL_ANSWER = Pattern.compile("quickpoll/([^/]+)/([^/]+)/answer");
    private static final Pattern EXCHANGE = Pattern.compile("point/exchange/([a-z_]+)");
    private static final Pattern POLL_PAGE = Pattern.compile("/([a-z]+)/quickpoll(?:/([a-z])/([0-9]+)/answer)?");
    private static final Pattern UA_VERSION = Pattern.compile("/(\\d+(?:\\.\\d+)*)");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final String[] EXCHANGE_KINDS = {"paypal", "pulsa", "ticket_max", "mobile_voucher", "starbucks_ecoupon", "truemoney"};

    private final LegacyState st;

    Panelsite(LegacyState st) {
        this.st = st;
    }

    void handle(Req r) throws IOException {
        if (r.path.startsWith(API)) {
            JsonObject out;
            synchronized (st) {
                out = api(r, r.path.substring(API.length()));
            }
            r.json(200, out);
        } else {
            synchronized (st) {
                page(r);
            }
        }
    }

    // ---------------------------------------------------------------- API

    private JsonObject api(Req r, String p) {
        gate(r);
        switch (r.method + " " + p) {
            case "POST auth/access_token": return login(r);
            case "POST auth/access_token/google": return socialLogin("google", r.str("id_token"));
            case "POST auth/access_token/facebook": return socialLogin("facebook", r.str("facebook_access_token"));
            // the Huawei path takes both the sign-in and, with a user name, the sign-up
            case "POST auth/access_token/huawei":
                return r.str("username") != null ? signup(r, "huawei") : socialLogin("huawei", r.str("id_token"));
            case "POST signup": return signup(r, "email");
            case "POST signup/google": return signup(r, "google");
            case "POST signup/facebook": return signup(r, "facebook");
            case "POST signup/username": return ok(obj("username", usernameChecks(r.str("username"))));
            case "POST signup/password": return passwordCheck(r);
            case "POST signup/confirmation_key": return confirmationKey(r);
            case "POST debug/logging/info": return log(r, "info");
            case "POST debug/logging/error": return log(r, "error");
            case "GET locale/available": return ok(locales(st.requestCountry));
            default: return authenticated(r, p);
        }
    }

    /** Maintenance and the oldest app version still served apply to every call. */
    private void gate(Req r) {
        if (st.maintenanceMessage != null) {
            Fail f = new Fail(503, "UNDER_MAINTENANCE", st.maintenanceMessage);
            f.maintenanceMessage = st.maintenanceMessage;
            throw f;
        }
        Matcher m = UA_VERSION.matcher(String.valueOf(r.header("User-Agent")));
        if (m.find() && compareVersions(m.group(1), st.minAppVersion) < 0)
            throw new Fail(426, "UPGRADE_REQUIRED", "Please update the app to keep using it.");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private JsonObject authenticated(Req r, String p) {
        User u = st.userOfToken(r.header("X-So-API-ACCESS-TOKEN"));
        if (u == null) throw new Fail(403, "INVALID_ACCESS_TOKEN", "Please sign in again.");
        if (!p.startsWith("auth/") && !p.equals("terms_of_use") && !st.termsVersion.equals(u.termsVersion))
            throw new Fail(403, "NO_USER_AGREEMENT", "Please read and accept the updated terms of use.");
        Matcher m;
        switch (r.method + " " + p) {
            case "POST auth/access_token/regenerate": {
                st.tokens.remove(r.header("X-So-API-ACCESS-TOKEN"));
                return tokenReply(st.issueToken(u));
            }
            case "DELETE auth/access_token": {
                st.tokens.remove(r.header("X-So-API-ACCESS-TOKEN"));
                return ok(new JsonObject());
            }
            case "GET event/list": return ok(obj("url", r.base() + "event?key=" + st.pageKey(u)));
            case "GET quickpoll": return ok(obj("url", r.base() + lang(u) + "/quickpoll?key=" + st.pageKey(u)));
            case "GET notification": return notification(u, r.q("from"));
            case "GET notification/quickpoll": return ok(obj("in_time", st.hasUnansweredPoll(u)));
            case "GET point/history": return history(u);
            case "GET point/profiling": return ok(obj("point", s(st.seed, "profiling_point")));
            case "GET point/agreement": return agreementPoints(u);
            case "GET survey_list": return surveyList(r, u);
            case "GET sop_signature/survey_list": {
                String appId = appId(u), time = String.valueOf(Instant.now().getEpochSecond());
                String sig = Partners.hmac("app_id=" + appId + "&app_mid=" + u.appMid + "&time=" + time, st.secrets.get(appId));
                return ok(obj("app_id", appId, "app_mid", u.appMid, "time", time, "sig", sig));
            }
            case "GET terms_of_use": return ok(obj("mobile_app", st.termsVersion));
            case "POST terms_of_use": return acceptTerms(r, u);
            case "GET user": return ok(userJson(u));
            case "PUT user": return putUser(r, u);
            case "POST user/push_notification/token": return pushToken(r, u);
            case "POST verification/mobile_code": return mobileCode(r, u);
            case "POST verification/verify_code": return verifyCode(r, u);
            case "GET point/exchange": return vouchers(u);
            default:
        }
        if (r.method.equals("GET") && (m = POLL_ANSWER.matcher(p)).matches()) {
            JsonObject poll = st.poll(m.group(1), m.group(2));
            if (poll == null || !st.open(poll)) throw new Fail(404, "QUICKPOLL_NOT_FOUND", "This quick poll is closed.");
            return ok(obj("url", r.base() + lang(u) + "/quickpoll/" + m.group(1) + "/" + m.group(2) + "/answer?key=" + st.pageKey(u)));
        }
        if ((m = EXCHANGE.matcher(p)).matches() && List.of(EXCHANGE_KINDS).contains(m.group(1))) {
            String kind = m.group(1);
            if (!st.countryHas(u.country, "exchanges", kind))
                throw new Fail(404, "EXCHANGE_NOT_AVAILABLE", "This exchange is not offered in your country.");
            if (r.method.equals("GET")) return exchangeOptions(u, kind);
            if (r.method.equals("POST")) return exchange(r, u, kind);
        }
        throw new Fail(404, "NOT_FOUND", "Not found.");
    }

    // ---------------------------------------------------------------- sign-in and sign-up

    private JsonObject login(Req r) {
        String login = r.str("username"), password = r.str("password");
        if (login == null || login.isEmpty() || password == null || password.isEmpty())
            throw Fail.invalid("VALIDATION_ERROR", List.of("Enter your user name or e-mail address and your password."));
        User u = st.byLogin(login);
        if (u == null || !st.passwordMatches(u, r.body().get("password").getAsString()))
            throw Fail.invalid("INVALID_CREDENTIALS", List.of("The user name or password is incorrect."));
        return tokenReply(st.issueToken(u));
    }

    private JsonObject tokenReply(LegacyState.Token t) {
        return ok(obj("access_token", t.value, "expires_at", iso(t.expires)));
    }

    /** The identity a sign-in token stands for: {subject, email}. A JWT (Google) is read for sub, email and exp. */
    private String[] identity(String provider, String token) {
        if (token == null || token.isEmpty()) throw Fail.bad("TOKEN_REQUIRED", "The sign-in token is missing.");
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                if (claims.has("exp") && claims.get("exp").getAsLong() < st.now().getEpochSecond())
                    throw new Fail(401, "ID_TOKEN_EXPIRED", "Your sign-in has expired. Please sign in again.");
                return new String[]{claims.has("sub") ? s(claims, "sub") : token, s(claims, "email")};
            } catch (JsonParseException | IllegalArgumentException | IllegalStateException e) {
                // not a JWT after all: the token itself names the account
            }
        }
        return new String[]{provider + ":" + token, null};
    }

    private JsonObject socialLogin(String provider, String token) {
        User u = st.bySocial(provider, identity(provider, token)[0]);
        if (u == null) throw new Fail(404, "SIGNUP_USERNAME_NOT_FOUND", "No account is linked to this sign-in yet.");
        return tokenReply(st.issueToken(u));
    }

    private JsonObject signup(Req r, String route) {
        List<String> errors = new ArrayList<>();
        String username = r.str("username"), password = r.str("password"), locale = r.str("locale"), email, subject = null;
        LegacyState.Key key = null;
        if (route.equals("email")) {
            key = st.validKey(r.str("confirmation_key"));
            if (key == null) throw invalidKey();
            email = key.email;
            if (st.byLogin(email) != null)
                throw Fail.invalid("EMAIL_ALREADY_REGISTERED", List.of("This e-mail address is already signed up. Please sign in."));
            password = r.body().has("password") ? r.body().get("password").getAsString() : "";
            for (JsonElement c : passwordChecks(password, email, username))
                if (!c.getAsJsonObject().get("status").getAsBoolean()) errors.add("Password: " + s(c.getAsJsonObject(), "message"));
        } else {
            String[] id = identity(route, r.str(route.equals("facebook") ? "facebook_access_token" : "id_token"));
            subject = id[0];
            email = id[1];
            if (st.bySocial(route, subject) != null)
                throw Fail.invalid("ALREADY_REGISTERED", List.of("This account is already signed up. Please sign in."));
            if (email != null && st.byLogin(email) != null) email = null;   // the address stays with the account that has it
        }
        for (JsonElement c : usernameChecks(username))
            if (!c.getAsJsonObject().get("status").getAsBoolean()) errors.add("User name: " + s(c.getAsJsonObject(), "message"));
        boolean localeOk = false;
        for (JsonElement l : locales(st.requestCountry)) localeOk |= s(l.getAsJsonObject(), "locale").equals(locale);
        if (!localeOk) errors.add("Choose a language.");
        if (!errors.isEmpty()) throw Fail.invalid("VALIDATION_ERROR", errors);

        User u = st.newUser(username, email == null ? "" : email, route.equals("email") ? password : null, locale);
        if (subject != null) u.social.put(route, subject);
        u.termsVersion = st.termsVersion;
        u.ownerType = r.str("owner_type");
        u.registrationRoute = r.str("registration_route");
        if (key != null) key.used = true;
        int bonus = st.seed.get("signup_bonus").getAsInt();
        if (bonus > 0) st.credit(u, "Welcome bonus", bonus, st.now());
        return tokenReply(st.issueToken(u));
    }

    private static Fail invalidKey() {
        return Fail.invalid("INVALID_CONFIRMATION_KEY", List.of("This sign-up link is no longer valid. Please ask for a new one."));
    }

    private static JsonObject check(int id, boolean status, String message) {
        return obj("id", id, "status", status, "message", message);
    }

    private JsonArray usernameChecks(String username) {
        String n = username == null ? "" : username;
        JsonArray a = new JsonArray();
        a.add(check(1, n.length() >= 4 && n.length() <= 20, "4 to 20 characters"));
        a.add(check(2, n.matches("[A-Za-z0-9_]+"), "Only letters, numbers and _"));
        a.add(check(3, !n.isEmpty() && st.byLogin(n) == null, "Not used by anyone yet"));
        return a;
    }

    private static JsonArray passwordChecks(String password, String email, String username) {
        String p = password == null ? "" : password;
        String local = email == null ? "" : email.substring(0, Math.max(0, email.indexOf('@')));
        boolean same = p.equalsIgnoreCase(email) || p.equalsIgnoreCase(local) || (username != null && p.equalsIgnoreCase(username));
        JsonArray a = new JsonArray();
        a.add(check(1, p.length() >= 8 && p.length() <= 32, "8 to 32 characters"));
        a.add(check(2, p.matches(".*[0-9].*"), "At least one number"));
        a.add(check(3, p.matches(".*[a-z].*"), "At least one lower-case letter"));
        a.add(check(4, p.matches(".*[A-Z].*"), "At least one upper-case letter"));
        a.add(check(5, !p.isEmpty() && !same, "Not the same as your e-mail address or user name"));
        a.add(check(6, !p.matches(".*(.)\\1\\1\\1.*"), "No character more than 3 times in a row"));
        return a;
    }

    private JsonObject passwordCheck(Req r) {
        LegacyState.Key key = st.validKey(r.str("confirmation_key"));
        if (key == null) throw invalidKey();
        String password = r.body().has("password") ? r.body().get("password").getAsString() : "";
        return ok(obj("password", passwordChecks(password, key.email, null)));
    }

    private JsonObject confirmationKey(Req r) {
        String email = r.str("email"), device = r.str("device_id");
        if (email == null || !EMAIL.matcher(email).matches())
            throw Fail.invalid("INVALID_EMAIL", List.of("Enter a valid e-mail address."));
        if (st.byLogin(email) != null)
            throw Fail.invalid("EMAIL_ALREADY_REGISTERED", List.of("This e-mail address is already signed up. Please sign in."));
        int recent = 0;
        for (LegacyState.Key k : st.keys.values())
            if (k.created.isAfter(st.now().minus(LegacyState.KEY_LIFE))
                    && (k.email.equalsIgnoreCase(email) || (device != null && device.equals(k.deviceId)))) recent++;
        if (recent >= 5)
            throw new Fail(429, "TOO_MANY_REQUESTS", "Too many sign-up mails were sent. Please try again tomorrow.");
        LegacyState.Key k = st.newKey(email, device);
        return ok(obj("expires_at", iso(k.expires)));
    }

    private JsonObject log(Req r, String level) {
        String text = r.str("text");
        if (text == null || text.isEmpty()) throw Fail.bad("TEXT_REQUIRED", "Nothing to log.");
        st.logs.add(new String[]{level, text, r.header("User-Agent")});
        return ok(obj("logged", st.logs.size()));
    }

    private JsonArray locales(String country) {
        JsonObject c = st.seed.getAsJsonObject("countries").getAsJsonObject(country);
        if (c == null) throw new Fail(403, "NOT_AVAILABLE_IN_COUNTRY", "The panel is not open in your country yet.");
        JsonArray a = new JsonArray();
        for (JsonElement l : c.getAsJsonArray("locales"))
            a.add(obj("country_label", s(c, "label"), "locale", s(l.getAsJsonObject(), "locale"), "locale_label", s(l.getAsJsonObject(), "locale_label")));
        return a;
    }

    // ---------------------------------------------------------------- user, points, notifications

    private String appId(User u) {
        return s(st.country(u.country), "app_id");
    }

    private static String lang(User u) {
        return u.locale.substring(0, u.locale.indexOf('_')).toLowerCase();
    }

    private JsonObject userJson(User u) {
        return obj("app_id", appId(u), "app_mid", u.appMid, "email", u.email, "sex", u.sex, "birthday", u.birthday,
                "country_label", s(st.country(u.country), "label"), "point", String.valueOf(u.points()),
                "accept_email", u.acceptEmail, "accept_push", u.acceptPush, "accept_sms", u.acceptSms,
                "accept_notification", u.acceptEmail || u.acceptPush, "paypal_email", u.paypalEmail, "mobile_number", u.mobile,
                "intage_respondent", obj("respondent_id", u.respondentId, "agreement_status", u.intageStatus),
                "partner_survey_agreement_status", u.partnerStatus);
    }

    private JsonObject putUser(Req r, User u) {
        JsonObject b = r.body();
        List<String> errors = new ArrayList<>();
        if (b.has("sex") && !List.of("MALE", "FEMALE").contains(r.str("sex"))) errors.add("Choose male or female.");
        if (b.has("birthday")) {
            try {
                LocalDate d = LocalDate.parse(r.str("birthday"));
                if (d.isAfter(LocalDate.now().minusYears(10)) || d.getYear() < 1900) errors.add("Enter your real date of birth.");
            } catch (DateTimeParseException e) {
                errors.add("Enter the date of birth as YYYY-MM-DD.");
            }
        }
        for (String flag : new String[]{"accept_email", "accept_push"})
            if (b.has(flag) && !(b.get(flag).isJsonPrimitive() && b.get(flag).getAsJsonPrimitive().isBoolean()))
                errors.add(flag + " must be true or false.");
        if (b.has("intage_agreement") && !List.of("AGREED", "DISAGREED").contains(r.str("intage_agreement")))
            errors.add("intage_agreement must be AGREED or DISAGREED.");
        if (!errors.isEmpty()) throw Fail.invalid("VALIDATION_ERROR", errors);
        if (b.has("sex")) u.sex = r.str("sex");
        if (b.has("birthday")) u.birthday = r.str("birthday");
        if (b.has("accept_email")) u.acceptEmail = b.get("accept_email").getAsBoolean();
        if (b.has("accept_push")) u.acceptPush = b.get("accept_push").getAsBoolean();
        if (b.has("intage_agreement")) u.intageStatus = r.str("intage_agreement");
        return ok(userJson(u));
    }

    private JsonObject history(User u) {
        JsonArray a = new JsonArray();
        for (int i = u.history.size() - 1; i >= 0; i--) {
            LegacyState.Entry e = u.history.get(i);
            a.add(obj("comment", e.comment, "created_at", String.valueOf(e.at.getEpochSecond()),
                    "total_point_value", String.valueOf(e.total), "trans_point_value", String.valueOf(e.trans)));
        }
        return ok(a);
    }

    /** Point entries since the client's last poll ("from", epoch seconds), the event version and open quick polls. */
    private JsonObject notification(User u, String from) {
        long since;
        try {
            since = Long.parseLong(from);
        } catch (NumberFormatException | NullPointerException e) {
            since = Long.MAX_VALUE;   // the first poll only sets the client's clock
        }
        int count = 0;
        for (LegacyState.Entry e : u.history) if (e.at.getEpochSecond() > since) count++;
        return ok(obj("version", String.valueOf(st.eventVersion()), "count", String.valueOf(count), "have_new", String.valueOf(count > 0),
                "in_time", String.valueOf(st.hasUnansweredPoll(u)), "time", String.valueOf(st.now().getEpochSecond())));
    }

    private JsonObject agreementPoints(User u) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> a : st.seed.getAsJsonObject("agreements").entrySet())
            data.add(a.getKey(), obj("point", a.getValue().getAsJsonObject().get("point").getAsInt(),
                    "is_available", st.partnerTypes(u).contains(a.getKey()) ? 1 : 0));
        return ok(data);
    }

    private JsonObject surveyList(Req r, User u) {
        JsonArray research = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("panel_surveys")) {
            JsonObject sv = e.getAsJsonObject();
            if (u.answered.contains("panel:" + s(sv, "survey_id")) || !sv.getAsJsonArray("countries").contains(new JsonPrimitive(u.country)))
                continue;
            research.add(obj("url", r.base() + "survey/" + s(sv, "survey_id") + "?key=" + st.pageKey(u), "type", s(sv, "type"),
                    "title", s(sv, "title"), "point", sv.get("point").getAsInt(), "no", s(sv, "no"), "survey_id", s(sv, "survey_id")));
        }
        if (!"AGREED".equals(u.partnerStatus)) {
            JsonObject pa = st.seed.getAsJsonObject("partner_agreement");
            research.add(obj("url", r.base() + "partner_agreement?key=" + st.pageKey(u), "type", "partner_survey_agreement",
                    "title", s(pa, "title"), "point", pa.get("point").getAsInt(), "no", "--", "survey_id", "partner_agreement"));
        }
        return ok(obj("research", research));
    }

    private JsonObject acceptTerms(Req r, User u) {
        if (!"mobile_app".equals(r.str("interface")))
            throw Fail.invalid("VALIDATION_ERROR", List.of("interface must be mobile_app."));
        if (!st.termsVersion.equals(r.str("version")))
            throw Fail.invalid("TERMS_VERSION_MISMATCH", List.of("The terms of use have changed again. Please read them once more."));
        u.termsVersion = st.termsVersion;
        return ok(obj("mobile_app", u.termsVersion));
    }

    private JsonObject pushToken(Req r, User u) {
        String token = r.str("token"), type = r.str("token_type");
        if (token == null || token.isEmpty() || !List.of("FCM", "HWPS").contains(type))
            throw Fail.invalid("VALIDATION_ERROR", List.of("A push token and its type (FCM or HWPS) are needed."));
        for (User other : st.users.values()) other.pushTokens.remove(token);   // a device belongs to its last user
        u.pushTokens.put(token, type);
        JsonArray a = new JsonArray();
        u.pushTokens.forEach((t, k) -> a.add(obj("token", t, "token_type", k)));
        return ok(a);
    }

    // ---------------------------------------------------------------- mobile verification

    private String validMobile(User u, String mobile) {
        String pattern = s(st.country(u.country), "mobile_pattern");
        if (mobile == null || !mobile.matches(pattern)) throw Fail.bad("INVALID_MOBILE", "Enter a valid mobile number.");
        return mobile;
    }

    private JsonObject mobileCode(Req r, User u) {
        String mobile = validMobile(u, r.str("mobile"));
        for (User other : st.users.values())
            if (other != u && mobile.equals(other.mobile)) throw Fail.bad("MOBILE_IN_USE", "This mobile number belongs to another account.");
        LegacyState.Code last = st.lastCodeOf(u);
        if (last != null && last.created.plus(LegacyState.CODE_SPACING).isAfter(st.now()))
            throw Fail.bad("TOO_SOON", "Please wait a minute before asking for another code.");
        LegacyState.Code c = st.newCode(u, mobile);
        return ok(obj("mobile", mobile, "expires_at", iso(c.expires)));
    }

    private JsonObject verifyCode(Req r, User u) {
        String mobile = r.str("mobile"), code = r.str("code");
        LegacyState.Code last = st.lastCodeOf(u);
        if (last == null || last.used || !last.mobile.equals(mobile) || !last.code.equals(code) || last.expires.isBefore(st.now()))
            throw Fail.bad("INVALID_CODE", "The code is not correct or has expired.");
        last.used = true;
        u.mobile = mobile;
        return ok(obj("mobile_number", mobile));
    }

    // ---------------------------------------------------------------- exchange

    private JsonObject vouchers(User u) {
        JsonArray a = new JsonArray();
        JsonObject all = st.seed.getAsJsonObject("vouchers");
        for (JsonElement k : st.country(u.country).getAsJsonArray("exchanges")) {
            JsonObject v = all.getAsJsonObject(k.getAsString());
            a.add(obj("name", s(v, "name"), "description", s(v, "description"), "type", k.getAsString()));
        }
        return ok(a);
    }

    private JsonObject offer(String kind) {
        return st.seed.getAsJsonObject("exchange").getAsJsonObject(kind);
    }

    private JsonArray offers(String kind) {
        return st.seed.getAsJsonObject("exchange").getAsJsonArray(kind);
    }

    /** The type lists of pulsa and mobile vouchers, with options [payout_amount, payout_currency, spend_point]. */
    private JsonArray typeList(String kind) {
        JsonArray a = new JsonArray();
        for (JsonElement e : offers(kind)) {
            JsonObject t = e.getAsJsonObject();
            JsonArray options = new JsonArray();
            for (JsonElement o : t.getAsJsonArray("options")) {
                JsonArray x = o.getAsJsonArray();
                options.add(obj("payout_amount", x.get(0).getAsString(), "payout_currency", x.get(1).getAsString(), "spend_point", x.get(2).getAsString()));
            }
            a.add(obj("name", s(t, "name"), "type_id", s(t, "type_id"), "options", options));
        }
        return a;
    }

    private JsonObject exchangeOptions(User u, String kind) {
        switch (kind) {
            case "paypal": {
                JsonObject o = offer(kind);
                return ok(obj("min_point_amount", s(o, "min_point_amount"), "currency", s(o, "currency"), "exchange_rate", s(o, "exchange_rate")));
            }
            case "pulsa":
            case "mobile_voucher": return ok(typeList(kind));
            case "ticket_max": return ok(offers(kind));
            case "starbucks_ecoupon": return ok(offer(kind));
            default: return ok(obj("items", offers(kind), "account", u.mobile));
        }
    }

    private static int points(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            throw Fail.bad("INVALID_SPEND_POINT", "Enter the number of points to exchange.");
        }
    }

    /** The option of a pulsa or mobile-voucher type with this price: [payout_amount, payout_currency, spend_point]. */
    private JsonArray typeOption(String kind, String typeId, String spend) {
        for (JsonElement e : offers(kind)) {
            JsonObject t = e.getAsJsonObject();
            if (!s(t, "type_id").equals(typeId)) continue;
            for (JsonElement o : t.getAsJsonArray("options"))
                if (o.getAsJsonArray().get(2).getAsString().equals(spend)) return o.getAsJsonArray();
        }
        throw Fail.bad("INVALID_OPTION", "Choose one of the offered values.");
    }

    private JsonObject exchange(Req r, User u, String kind) {
        JsonObject log;
        switch (kind) {
            case "paypal": {
                JsonObject o = offer(kind);
                String email = r.str("email");
                if (email == null || !EMAIL.matcher(email).matches()) throw Fail.bad("INVALID_EMAIL", "Enter the e-mail address of your PayPal account.");
                int spend = points(r.str("spend_point")), min = o.get("min_point_amount").getAsInt();
                if (spend < min) throw Fail.bad("BELOW_MINIMUM", "At least " + min + " points per exchange.");
                BigDecimal fee = new BigDecimal(s(o, "handling_fee"));
                BigDecimal payout = new BigDecimal(spend).multiply(new BigDecimal(s(o, "exchange_rate"))).subtract(fee).setScale(2, RoundingMode.DOWN);
                if (payout.signum() <= 0) throw Fail.bad("BELOW_MINIMUM", "This is less than the handling fee.");
                LegacyState.Order order = st.spend(u, kind, "PayPal " + payout + " " + s(o, "currency"), spend, email);
                u.paypalEmail = email;
                log = obj("created_at", iso(order.at), "spend_point", String.valueOf(spend), "payout_currency", s(o, "currency"),
                        "payout_amount", payout.toPlainString(), "handling_fee_amount", fee.toPlainString());
                break;
            }
            case "pulsa": {
                String mobile = r.str("mobile");
                JsonArray option = typeOption(kind, r.str("type_id"), r.str("spend_point"));
                if (mobile == null || !mobile.matches(s(st.country("ID"), "mobile_pattern")))
                    throw new Fail(400, "INVALID_MOBILE", "mobile_area_code", "The mobile number must start with 08 or 628.");
                log = exchangeLog(st.spend(u, kind, "Pulsa " + option.get(0).getAsString() + " " + option.get(1).getAsString(),
                        option.get(2).getAsInt(), mobile));
                break;
            }
            case "mobile_voucher": {
                if (u.mobile.isEmpty()) throw Fail.bad("MOBILE_REQUIRED", "Add your mobile number in the settings first.");
                JsonArray option = typeOption(kind, r.str("type_id"), r.str("spend_point"));
                log = exchangeLog(st.spend(u, kind, "Mobile voucher " + option.get(0).getAsString() + " " + option.get(1).getAsString(),
                        option.get(2).getAsInt(), u.mobile));
                break;
            }
            case "ticket_max": {
                JsonObject item = null;
                for (JsonElement e : offers(kind)) if (s(e.getAsJsonObject(), "ecoupon_item_id").equals(r.str("ecoupon_item_id"))) item = e.getAsJsonObject();
                if (item == null) throw Fail.bad("INVALID_ITEM", "Choose one of the offered e-coupons.");
                if (!s(item, "spend_point").equals(r.str("spend_point"))) throw Fail.bad("PRICE_CHANGED", "The price of this e-coupon has changed.");
                log = exchangeLog(st.spend(u, kind, s(item, "name"), item.get("spend_point").getAsInt(), u.email));
                break;
            }
            case "starbucks_ecoupon": {
                JsonObject o = offer(kind);
                if (!s(o, "ecoupon_item_id").equals(r.str("ecoupon_item_id")) || !s(o, "spend_point").equals(r.str("spend_point")))
                    throw Fail.bad("E01", "E01:This e-coupon is not offered any more.");
                int limit = o.get("max_limit_month").getAsInt();
                if (st.ordersThisMonth(u, kind) >= limit)
                    throw Fail.bad("E02", "E02:You can exchange at most " + limit + " of these e-coupons a month.");
                log = exchangeLog(st.spend(u, kind, s(o, "name"), o.get("spend_point").getAsInt(), u.email));
                break;
            }
            default: {   // truemoney
                String mobile = r.str("mobile");
                if (mobile == null || mobile.isEmpty()) throw Fail.bad("MOBILE_REQUIRED", "Enter your TrueMoney mobile number.");
                if (mobile.length() > 13 || !mobile.matches(s(st.country("TH"), "mobile_pattern")))
                    throw Fail.bad("INVALID_MOBILE", "Enter a valid TrueMoney mobile number.");
                JsonObject item = null;
                for (JsonElement e : offers(kind)) if (s(e.getAsJsonObject(), "item_id").equals(r.str("item_id"))) item = e.getAsJsonObject();
                if (item == null) throw Fail.bad("INVALID_ITEM", "Choose one of the offered values.");
                log = exchangeLog(st.spend(u, kind, s(item, "name"), item.get("spend_point").getAsInt(), mobile));
            }
        }
        return ok(obj("balance_point_value", String.valueOf(u.points()), "exchange_log", log));
    }

    private static JsonObject exchangeLog(LegacyState.Order o) {
        return obj("created_at", iso(o.at), "spend_point", String.valueOf(o.spend));
    }

    // ---------------------------------------------------------------- web pages

    private void page(Req r) throws IOException {
        String path = r.path;
        User u = st.userOfPageKey(r.q("key"));
        Matcher m = POLL_PAGE.matcher(path);
        boolean keyed = path.equals("/event") || m.matches() || path.startsWith("/survey/") || path.equals("/partner_agreement");
        if (keyed && u == null) {
            r.html(403, "Link expired", "<p>This link has expired. Please open it again from the app.</p>");
            return;
        }
        String key = "?key=" + r.q("key");
        if (path.equals("/event")) {
            StringBuilder b = new StringBuilder();
            for (JsonObject e : st.openEvents())
                b.append("<h2>").append(esc(s(e, "title"))).append("</h2><p>").append(esc(s(e, "text"))).append("</p>");
            b.append("<p><a href=\"https://panelsite.example/quickpoll\">Answer today's quick polls</a></p>")
                    .append("<p><a href=\"https://panelsite.example/point/history\">Your points: ").append(u.points()).append("</a></p>")
                    .append("<p><a href=\"https://panelsite.example/point/exchange\">Exchange your points</a></p>");
            r.html(200, "Events", b.toString());
        } else if (m.matches() && m.group(2) == null) {
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonObject p : st.openPolls()) {
                String id = s(p, "type") + s(p, "id");
                b.append("<li>").append(esc(s(p, "question"))).append(u.answered.contains("poll:" + id) ? " (answered)"
                        : " <a href=\"/" + m.group(1) + "/quickpoll/" + s(p, "type") + "/" + s(p, "id") + "/answer" + key + "\">Answer</a>").append("</li>");
            }
            r.html(200, "Quick polls", b.append("</ul>").toString());
        } else if (m.matches()) {
            pollPage(r, u, st.poll(m.group(2), m.group(3)));
        } else if (path.startsWith("/survey/")) {
            JsonObject sv = null;
            for (JsonElement e : st.seed.getAsJsonArray("panel_surveys"))
                if (("/survey/" + s(e.getAsJsonObject(), "survey_id")).equals(path)) sv = e.getAsJsonObject();
            if (sv == null) {
                r.html(404, "Not found", "<p>This survey does not exist.</p>");
            } else if (u.answered.contains("panel:" + s(sv, "survey_id"))) {
                r.html(200, s(sv, "title"), "<p>You have answered this survey. Thank you!</p>");
            } else if (r.method.equals("POST")) {
                u.answered.add("panel:" + s(sv, "survey_id"));
                st.credit(u, "Survey " + s(sv, "no"), sv.get("point").getAsInt(), st.now());
                r.html(200, s(sv, "title"), "<p>Thank you! " + sv.get("point").getAsInt() + " points were added.</p>");
            } else {
                r.html(200, s(sv, "title"), "<form method=\"post\" action=\"" + path + key + "\"><p>How often do you take part?</p>"
                        + "<label><input type=\"radio\" name=\"a\" value=\"1\" checked> Often</label><label><input type=\"radio\" name=\"a\" value=\"2\"> Sometimes</label>"
                        + "<p><button type=\"submit\">Finish</button></p></form>");
            }
        } else if (path.equals("/partner_agreement")) {
            JsonObject pa = st.seed.getAsJsonObject("partner_agreement");
            if (r.method.equals("POST") && !"AGREED".equals(u.partnerStatus)) {
                u.partnerStatus = "AGREED";
                st.credit(u, s(pa, "title"), pa.get("point").getAsInt(), st.now());
            }
            r.html(200, s(pa, "title"), "AGREED".equals(u.partnerStatus) ? "<p>Thank you for agreeing.</p>"
                    : "<p>Our partners may invite you to their surveys.</p><form method=\"post\" action=\"/partner_agreement" + key
                    + "\"><button type=\"submit\">I agree</button></form>");
        } else {
            JsonArray pg = st.seed.getAsJsonObject("pages").getAsJsonArray(path.substring(1));
            if (pg == null) r.html(404, "Not found", "<p>There is no such page.</p>");
            else r.html(200, pg.get(0).getAsString(), "<p>" + esc(pg.get(1).getAsString()) + "</p>"
                    + (path.equals("/terms_of_use") ? "<p>Version " + esc(st.termsVersion) + "</p>" : ""));
        }
    }

    private void pollPage(Req r, User u, JsonObject p) throws IOException {
        if (p == null || !st.open(p)) {
            r.html(404, "Quick poll", "<p>This quick poll is closed.</p>");
            return;
        }
        String id = s(p, "type") + s(p, "id");
        JsonArray choices = p.getAsJsonArray("choices");
        int[] counts = st.votes.get(id);
        if (r.method.equals("POST") && !u.answered.contains("poll:" + id)) {
            int choice;
            try {
                choice = Integer.parseInt(r.form().getOrDefault("choice", ""));
            } catch (NumberFormatException e) {
                choice = -1;
            }
            if (choice < 0 || choice >= choices.size()) {
                r.html(400, s(p, "question"), "<p>Please choose an answer.</p>");
                return;
            }
            counts[choice]++;
            u.answered.add("poll:" + id);
            st.credit(u, "Quick poll " + id, p.get("points").getAsInt(), st.now());
        }
        StringBuilder b = new StringBuilder();
        if (u.answered.contains("poll:" + id)) {
            int total = 0;
            for (int c : counts) total += c;
            b.append("<ul>");
            for (int i = 0; i < choices.size(); i++)
                b.append("<li>").append(esc(choices.get(i).getAsString())).append(": ").append(total == 0 ? 0 : counts[i] * 100 / total).append("%</li>");
            b.append("</ul><p><a href=\"https://webapp.example/quickpoll\">More quick polls</a></p>")
                    .append("<p><a href=\"https://webapp.example/point/history\">Your points: ").append(u.points()).append("</a></p>");
        } else {
            b.append("<form method=\"post\" action=\"").append(r.path).append("?key=").append(r.q("key")).append("\">");
            for (int i = 0; i < choices.size(); i++)
                b.append("<p><label><input type=\"radio\" name=\"choice\" value=\"").append(i).append("\"> ")
                        .append(esc(choices.get(i).getAsString())).append("</label></p>");
            b.append("<p><button type=\"submit\">Answer (+").append(p.get("points").getAsInt()).append(" points)</button></p></form>");
        }
        r.html(200, s(p, "question"), b.toString());
    }
}
