// Stand-in for the app's API server: accounts. Sign-up by mobile code, sign-in (password, one-time
// code, Google/Facebook tokens) with the 2010xx/2000xx result codes, re-auth, reactivation,
// password reset, profile and sensitive info, linked accounts, notification settings, withdrawal.
package com.lorlezo.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;

import static com.lorlezo.standin.Req.o;
import static com.lorlezo.standin.State.ACCESS;
import static com.lorlezo.standin.State.DORMANT;
import static com.lorlezo.standin.State.MOBILE_BIND;
import static com.lorlezo.standin.State.PENDING_MOBILE;
import static com.lorlezo.standin.State.REAUTH;
import static com.lorlezo.standin.State.RESET;
import static com.lorlezo.standin.State.SNS_BIND;
import static com.lorlezo.standin.State.err;

final class Accounts {
    private static final Duration SHORT = Duration.ofMinutes(30);
    private static final Set<String> SENSITIVE_KEYS = Set.of("area_code", "mobile", "email", "verification_code",
            "password", "plaintext_password", "cipher_password", "paypal_account");
    private final State st;

    Accounts(State st) { this.st = st; }

    void register(ApiServer s) {
        // password reset
        s.route("POST", "/password-reset/verification-code/mobile", r -> {
            if (st.byMobile(r.s("area_code"), r.need("mobile")) == null) throw err(401002);
            st.sendCode(r.need("mobile"), "FORGOT_PASSWORD", r.s("area_code"));
            return "OK";
        });
        s.route("POST", "/password-reset/mobile-verification-code", r -> {
            st.checkCode(r.need("mobile"), "FORGOT_PASSWORD", r.need("verification_code"));
            State.User u = st.byMobile(r.s("area_code"), r.need("mobile"));
            if (u == null) throw err(401002);
            return signInResult(200000, "authorization_token", st.issue(RESET, u.id, SHORT, null));
        });
        s.route("POST", "/shared/verification-code/email", r -> {
            if (!"FORGOT_PASSWORD".equals(r.need("action"))) throw err(400000);
            if (st.byEmail(r.need("email")) == null) throw err(401002);
            st.sendCode(r.need("email"), "FORGOT_PASSWORD", null);
            return "OK";
        });
        s.route("POST", "/shared/password-reset/verify-email", r -> {
            st.checkCode(r.need("email"), "FORGOT_PASSWORD", r.need("verification_code"));
            State.User u = st.byEmail(r.need("email"));
            if (u == null) throw err(401002);
            return signInResult(200000, "authorization_token", st.issue(RESET, u.id, SHORT, null));
        });
        s.route("POST", "/shared/password-reset/new-password", r -> {
            State.Token t = st.token(r.token(), RESET);
            if (t == null) throw err(401000);
            State.User u = st.users.get(t.userId);
            u.password = newPassword(r);
            u.failed = 0;
            if (u.status.equals("LOCKED")) u.status = "ACTIVE";
            st.tokens.remove(t.value);
            return "OK";
        });

        // sign-in
        s.route("POST", "/shared/sign-in/email-password", r -> passwordSignIn(r, st.byEmail(r.need("email"))));
        s.route("POST", "/sign-in/mobile-password", r -> passwordSignIn(r, st.byMobile(r.s("area_code"), r.need("mobile"))));
        s.route("POST", "/sign-in/verification-code/mobile", r -> {
            if (st.byMobile(r.s("area_code"), r.need("mobile")) == null) throw err(401002);
            st.sendCode(r.need("mobile"), "SIGN_IN", r.s("area_code"));
            return "OK";
        });
        s.route("POST", "/sign-in/mobile-verification-code", r -> {
            st.checkCode(r.need("mobile"), "SIGN_IN", r.need("verification_code"));
            return signedIn(st.byMobile(r.s("area_code"), r.need("mobile")));
        });
        s.route("POST", "/shared/sign-in/verification-code/email", r -> {
            if (st.byEmail(r.need("email")) == null) throw err(401002);
            st.sendCode(r.need("email"), "SIGN_IN", null);
            return "OK";
        });
        s.route("POST", "/shared/sign-in/email-verification-code", r -> {
            st.checkCode(r.need("email"), "SIGN_IN", r.need("verification_code"));
            return signedIn(st.byEmail(r.need("email")));
        });
        s.route("POST", "/sign-in/google", r -> snsSignIn("GOOGLE", r.need("id_token")));
        s.route("POST", "/sign-in/facebook", r -> snsSignIn("FACEBOOK", r.need("access_token")));

        // sign-up
        s.route("GET", "/region/default", r -> {
            String lang = r.header("accept-language");
            String country = lang != null && lang.contains("_") ? lang.substring(lang.indexOf('_') + 1).toUpperCase() : "";
            boolean served = false;
            for (JsonElement e : st.conf.getAsJsonArray("regions")) served |= e.getAsString().equals(country);
            return o("region", served ? country : st.confS("default_region"));
        });
        s.route("POST", "/verification-code/mobile", this::mobileCode);
        s.route("POST", "/sign-up/mobile-verification-code", r -> {
            String area = r.s("area_code"), mobile = r.need("mobile");
            st.checkCode(mobile, "SIGN_UP", r.need("verification_code"));
            State.User u = st.byMobile(area, mobile);
            String sns = r.s("sns_bind_token");
            if (u != null) {
                if (sns != null && !sns.isEmpty()) link(u, bindToken(sns));
                return signedIn(u);
            }
            String bind = st.issue(MOBILE_BIND, null, SHORT, State.normArea(area) + " " + State.normMobile(mobile));
            return signInResult(200001, "mobile_bind_token", bind);
        });
        s.route("POST", "/sign-up", this::signUp);
        s.route("POST", "/shared/validation/user-name", r -> {
            if (st.byName(r.need("user_name")) != null) throw err(400038);
            return "OK";
        });

        // re-auth and reactivation
        s.route("POST", "/user-credential", this::reauth);
        s.route("POST", "/shared/user-re-auth", this::reauth);
        s.route("POST", "/shared/user-activation", r -> {
            State.Token t = st.token(r.token(), DORMANT);
            if (t == null) throw err(401000);
            State.User u = st.users.get(t.userId);
            if (!u.birthday.equals(r.need("birthday"))) throw err(403015);
            u.status = "ACTIVE";
            u.lastLogin = st.now();
            st.tokens.remove(t.value);
            return signedIn(u);
        });

        // profile
        s.route("GET", "/user/account/info", r -> {
            State.User u = st.userFor(r.token(), ACCESS, PENDING_MOBILE);
            ApiServer.Reply rep = new ApiServer.Reply(200000, st.userJson(u, r.base()));
            rep.policyVersion = u.policy_version;
            return rep;
        });
        s.route("PUT", "/user/account/info", this::updateInfo);
        s.route("PUT", "/user/account/sensitive-info", this::updateSensitive);
        s.route("POST", "/user/account/mobile", r -> {
            State.User u = r.user();
            State.User owner = st.byMobile(r.s("area_code"), r.need("mobile"));
            if (owner != null) throw err(409004);
            st.checkCode(r.need("mobile"), "REGISTER_MOBILE", r.need("verification_code"));
            setMobile(u, r.s("area_code"), r.need("mobile"));
            return st.userJson(u, r.base());
        });
        s.route("POST", "/user/account/mobile/get-code", r -> {
            State.User u = r.user();
            if (st.byMobile(u.area_code, r.need("mobileNumber")) != null) throw err(400041);
            st.sendCode(r.need("mobileNumber"), "UPDATE_MOBILE", u.area_code);
            return "OK";
        });
        s.route("POST", "/user/account/mobile/verify-code", r -> {
            State.User u = r.user();
            if (st.byMobile(u.area_code, r.need("mobileNumber")) != null) throw err(409004);
            st.checkCode(r.need("mobileNumber"), "UPDATE_MOBILE", r.need("verificationCode"));
            setMobile(u, null, r.need("mobileNumber"));
            return "OK";
        });
        s.route("POST", "/shared/user/update-email/verification-code", r -> {
            State.User u = st.userFor(r.token(), ACCESS, REAUTH);
            State.User owner = st.byEmail(r.need("email"));
            if (owner != null) throw err(409002);
            if (!r.need("email").contains("@")) throw err(400000);
            st.sendCode(r.need("email"), "UPDATE_EMAIL", null);
            return "OK";
        });

        // linked accounts
        s.route("GET", "/user/linked-3rd-accounts", r -> new ArrayList<>(r.user().sns.keySet()));
        s.route("GET", "/shared/user/linked-3rd-accounts", r -> new ArrayList<>(r.user().sns.keySet()));
        s.route("POST", "/user/linked-3rd-accounts/google", r -> linkNow(r.user(), "GOOGLE", r.need("id_token")));
        s.route("POST", "/user/linked-3rd-accounts/facebook", r -> linkNow(r.user(), "FACEBOOK", r.need("access_token")));

        // notification settings (plain and /shared twins)
        for (String p : List.of("/user/notify-off-setting", "/shared/user/notify-off-setting")) {
            s.route("GET", p, r -> r.user().notifyOff);
            s.route("POST", p, r -> {
                State.User u = r.user();
                String type = r.need("notify_type"), method = r.need("notify_method");
                for (JsonObject off : u.notifyOff)
                    if (off.get("notify_type").getAsString().equals(type) && off.get("notify_method").getAsString().equals(method)) return off;
                JsonObject off = o("id", st.id("f"), "notify_type", type, "notify_method", method,
                        "notify_method_message_id", 0, "headerTitle", "", "header_title", "");
                u.notifyOff.add(off);
                return off;
            });
            s.route("DELETE", p + "/{id}", r -> {
                if (!r.user().notifyOff.removeIf(off -> off.get("id").getAsString().equals(r.params.get("id")))) throw err(404000);
                return "OK";
            });
        }

        // app-level records
        s.route("GET", "/shared/user/intage-respondent", r -> intage(r.user()));
        s.route("PUT", "/shared/user/intage-respondent", r -> {
            State.User u = r.user();
            String status = r.need("status");
            if (!status.equals("ACTIVE") && !status.equals("INACTIVE")) throw err(400000);
            u.adStatus = status;
            return intage(u);
        });
        s.route("POST", "/shared/user/policy-agreements", r -> {
            r.user().policy_version = r.need("version");
            return "OK";
        });
        s.route("POST", "/shared/user-app-push-tokens", r -> {
            State.User u = r.user();
            String token = r.need("token");
            st.pushTokens.removeIf(t -> t.get("token").getAsString().equals(token));
            st.pushTokens.add(o("user_id", u.id, "client_type", r.need("client_type"), "service_type", r.s("service_type"), "token", token));
            return "OK";
        });
        s.route("POST", "/shared/user-device-ad-identifier", r -> {
            State.User u = r.user();
            st.adIds.removeIf(a -> a.get("user_id").getAsString().equals(u.id) && a.get("id_name").getAsString().equals(r.need("id_name")));
            st.adIds.add(o("user_id", u.id, "ad_identifier", r.need("ad_identifier"), "id_name", r.need("id_name"), "at", State.iso(st.now())));
            return "OK";
        });
        s.route("POST", "/shared/notification-clicked-tracking", r -> {
            State.Token t = st.token(r.token(), ACCESS);
            st.clicks.add(o("user_id", t == null ? null : t.userId, "category", r.s("category"), "method", r.s("method"),
                    "unique_id", r.need("unique_id"), "sending_date", r.s("sending_date"), "at", State.iso(st.now())));
            return "OK";
        });

        // withdrawal
        s.route("GET", "/shared/withdraw-reasons", r -> st.withdrawReasons);
        s.route("PUT", "/shared/withdraw-account", r -> {
            State.User u = r.user();
            List<JsonElement> ids = r.list("id");
            if (ids.isEmpty()) throw err(400000);
            List<String> reasons = new ArrayList<>();
            for (JsonElement id : ids) {
                String reason = null;
                for (JsonElement w : st.withdrawReasons)
                    if (w.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) reason = w.getAsJsonObject().get("reason").getAsString();
                if (reason == null) throw err(400000);
                reasons.add(reason);
            }
            u.status = "WITHDRAWN";
            u.extra.put("withdraw_reasons", String.join("; ", reasons) + (r.s("detail") == null ? "" : "; " + r.s("detail")));
            st.revokeAll(u);
            return "OK";
        });
    }

    // ---------------------------------------------------------------- sign-in

    /** The result of a sign-in for an account, by its state. */
    private ApiServer.Reply signedIn(State.User u) {
        if (u == null || u.status.equals("WITHDRAWN")) throw err(401002);
        if (u.status.equals("LOCKED")) throw err(401001);
        if (u.status.equals("ACTIVE") && u.lastLogin != null
                && Duration.between(u.lastLogin, st.now()).toDays() >= st.conf("dormant_days")) u.status = "DORMANT";
        if (u.status.equals("DORMANT")) return signInResult(201001, "authorization_token", st.issue(DORMANT, u.id, SHORT, null));
        u.lastLogin = st.now();
        u.failed = 0;
        if (u.mobile.isEmpty()) return signInResult(201002, "authorization_token", st.issue(PENDING_MOBILE, u.id, SHORT, null));
        return signInResult(u.needs_setup ? 201003 : 201000, "authorization_token", st.issue(ACCESS, u.id, null, null));
    }

    private static ApiServer.Reply signInResult(int code, Object... kv) {
        return new ApiServer.Reply(code, o(kv));
    }

    private ApiServer.Reply passwordSignIn(Req r, State.User u) {
        String password = r.has("cipher_password") ? decrypt(r.need("cipher_password")) : r.need("plaintext_password");
        if (u == null || u.status.equals("WITHDRAWN")) throw err(401002);
        if (u.status.equals("LOCKED")) throw err(401001);
        if (u.password == null || !u.password.equals(password)) {
            if (++u.failed >= st.conf("max_failed_logins")) {
                u.status = "LOCKED";
                throw err(401001);
            }
            throw err(403009);
        }
        return signedIn(u);
    }

    /** cipher_password: Base64(IV16 + AES-256-CBC(password)), key = the client id padded with NULs to 32 (or all NULs). */
    private String decrypt(String b64) {
        byte[] all;
        try {
            all = Base64.getDecoder().decode(b64.trim());
        } catch (IllegalArgumentException e) {
            throw err(400000);
        }
        if (all.length <= 16) throw err(400000);
        for (String key : List.of(st.settings.clientId, "")) {
            StringBuilder k = new StringBuilder(key.length() > 32 ? key.substring(0, 32) : key);
            while (k.length() < 32) k.append('\u0000');
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k.toString().getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec(all, 0, 16));
                return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
            } catch (Exception ignored) {
                // try the next key
            }
        }
        throw err(400000);
    }

    private String newPassword(Req r) {
        String p = r.has("cipher_password") ? decrypt(r.need("cipher_password"))
                : r.has("plaintext_password") ? r.need("plaintext_password") : r.need("password");
        if (p.length() < 8) throw err(400000);
        return p;
    }

    /** The account id of a Google id token (its "sub") or a Facebook access token (the token itself). */
    private static String snsIdentity(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                if (claims.has("sub")) return claims.get("sub").getAsString();
            } catch (RuntimeException ignored) {
                // not a JWT: the token names the account
            }
        }
        return token;
    }

    private ApiServer.Reply snsSignIn(String brand, String token) {
        String id = snsIdentity(token);
        State.User u = st.bySns(brand, id);
        if (u != null) return signedIn(u);
        String bind = st.issue(SNS_BIND, null, SHORT, brand + " " + id);
        return signInResult(200003, "sns_bind_token", bind, "bind_token", bind);
    }

    private State.Token bindToken(String value) {
        State.Token t = st.token(value, SNS_BIND);
        if (t == null) throw err(401010);
        return t;
    }

    private void link(State.User u, State.Token snsBind) {
        String[] p = snsBind.extra.split(" ", 2);
        link(u, p[0], p[1]);
        st.tokens.remove(snsBind.value);
    }

    private void link(State.User u, String brand, String id) {
        State.User owner = st.bySns(brand, id);
        String mine = u.sns.get(brand);
        if ((owner != null && owner != u) || (mine != null && !mine.equals(id))) throw err(409001);
        u.sns.put(brand, id);
    }

    private Object linkNow(State.User u, String brand, String token) {
        link(u, brand, snsIdentity(token));
        return "OK";
    }

    // ---------------------------------------------------------------- sign-up

    private Object mobileCode(Req r) {
        String action = r.need("action"), area = r.s("area_code"), mobile = r.need("mobile");
        State.User owner = st.byMobile(area, mobile);
        switch (action) {
            case "SIGN_UP" -> { }
            case "FORGOT_PASSWORD" -> { if (owner == null) throw err(401002); }
            case "REGISTER_MOBILE" -> {
                r.user();
                if (owner != null) throw err(400041);
            }
            case "UPDATE_MOBILE" -> {
                st.userFor(r.token(), REAUTH, PENDING_MOBILE);
                if (owner != null) throw err(400041);
            }
            default -> throw err(400000);
        }
        st.sendCode(mobile, action, area);
        return "OK";
    }

    private ApiServer.Reply signUp(Req r) {
        State.Token bind = st.token(r.need("mobile_bind_token"), MOBILE_BIND);
        if (bind == null) throw err(401010);
        String[] am = bind.extra.split(" ", 2);
        if (st.byMobile(am[0], am[1]) != null) throw err(409004);
        String name = r.need("user_name");
        if (st.byName(name) != null) throw err(400038);
        String gender = r.need("gender");
        if (!gender.equals("MALE") && !gender.equals("FEMALE")) throw err(400000);
        String birthday = r.need("birthday");
        try {
            LocalDate.parse(birthday);
        } catch (RuntimeException e) {
            throw err(400000);
        }
        String region = r.need("region");
        boolean served = false;
        for (JsonElement e : st.conf.getAsJsonArray("regions")) served |= e.getAsString().equals(region);
        if (!served) throw err(403005);
        String password = r.s("plaintext_password");
        String sns = r.s("sns_bind_token");
        State.Token snsBind = sns == null || sns.isEmpty() ? null : bindToken(sns);
        if (password == null && snsBind == null) throw err(400000);
        if (password != null && password.length() < 8) throw err(400000);
        State.User inviter = null;
        if (r.s("referral") != null && !r.s("referral").isBlank()) {
            inviter = st.byInvitation(r.s("referral"));
            if (inviter == null) throw err(403021);
        }
        State.User u = new State.User();
        u.area_code = "+" + am[0];
        u.mobile = am[1];
        u.user_name = name;
        u.gender = gender;
        u.birthday = birthday;
        if (State.age(u) < st.conf("min_age")) throw err(403003);
        u.region = region;
        u.language = r.need("language");
        u.password = password;
        u.policy_version = r.s("user_policy_agreed_version");
        st.addUser(u);
        u.mobileAt = u.created;
        if (r.s("campaign") != null) u.extra.put("campaign", r.s("campaign"));
        if (r.s("source") != null) u.extra.put("source", r.s("source"));
        if (snsBind != null) link(u, snsBind);
        if (inviter != null) st.bindInviter(u, inviter);
        st.tokens.remove(bind.value);
        if (st.conf("signup_points") > 0) st.addPoints(u, st.conf("signup_points"), "OTHERS", "Sign-up bonus");
        return new ApiServer.Reply(201000, o("authorization_token", st.issue(ACCESS, u.id, null, null)));
    }

    // ---------------------------------------------------------------- re-auth and profile

    private Object reauth(Req r) {
        State.User u = r.user();
        if (u.mobile.isEmpty() || !State.normMobile(r.need("mobile")).equals(u.mobile)) throw err(400014);
        return o("authorization_token", st.issue(REAUTH, u.id, Duration.ofMinutes(st.conf("reauth_minutes")), null));
    }

    private void setMobile(State.User u, String area, String mobile) {
        if (area != null && !State.normArea(area).isEmpty()) u.area_code = "+" + State.normArea(area);
        u.mobile = State.normMobile(mobile);
        u.mobileAt = st.now();
    }

    private Object updateInfo(Req r) {
        State.User u = r.user();
        if (r.has("user_name")) {
            String name = r.need("user_name");
            if (!name.equals(u.user_name)) {
                if (st.byName(name) != null) throw err(400038);
                if (u.nameAt != null && Duration.between(u.nameAt, st.now()).toDays() < st.conf("username_change_days")) throw err(400017);
                u.user_name = name;
                u.nameAt = st.now();
            }
        }
        if (r.has("avatar")) {
            State.Upload up = st.uploads.get(r.need("avatar"));
            if (up == null || !u.id.equals(up.userId)) throw err(400000);
            u.avatar = up.name;
        }
        if ("true".equals(r.s("remove_avatar"))) u.avatar = null;
        if (r.has("gender")) {
            if (!List.of("MALE", "FEMALE").contains(r.need("gender"))) throw err(400000);
            u.gender = r.need("gender");
        }
        if (r.has("birthday")) {
            try {
                LocalDate.parse(r.need("birthday"));
            } catch (RuntimeException e) {
                throw err(400000);
            }
            u.birthday = r.need("birthday");
        }
        if (r.has("region")) u.region = r.need("region");
        if (r.has("language")) u.language = r.need("language");
        if (u.needs_setup && !u.user_name.isEmpty() && !u.gender.isEmpty() && !u.birthday.isEmpty()) u.needs_setup = false;
        return st.userJson(u, r.base());
    }

    /**
     * Sensitive changes need a re-auth token (Reauth-Control); an account that signed in without a
     * mobile (201002) may add one with its pending token, and then gets an access token back.
     */
    private Object updateSensitive(Req r) {
        State.Token pending = st.token(r.token(), PENDING_MOBILE);
        State.User u = pending != null ? st.users.get(pending.userId) : st.userFor(r.token(), REAUTH);
        if (pending != null && !r.has("mobile")) throw err(401011);
        if (r.has("mobile")) {
            String area = r.has("area_code") ? r.s("area_code") : u.area_code;
            State.User owner = st.byMobile(area, r.need("mobile"));
            if (owner != null && owner != u) throw err(409004);
            st.checkCode(r.need("mobile"), "UPDATE_MOBILE", r.need("verification_code"), 401010);
            setMobile(u, area, r.need("mobile"));
        } else if (r.has("email")) {
            State.User owner = st.byEmail(r.need("email"));
            if (owner != null && owner != u) throw err(409002);
            st.checkCode(r.need("email"), "UPDATE_EMAIL", r.need("verification_code"), 401010);
            u.email = r.need("email");
        }
        if (r.has("password") || r.has("plaintext_password") || r.has("cipher_password")) u.password = newPassword(r);
        if (r.has("paypal_account")) {
            String p = r.need("paypal_account");
            if (!p.contains("@")) throw err(400000);
            for (State.User other : st.users.values())
                if (other != u && p.equalsIgnoreCase(other.paypal_account)) throw err(409008);
            u.paypal_account = p;
        }
        for (String k : r.json.keySet()) if (!SENSITIVE_KEYS.contains(k)) u.extra.put(k, r.need(k));
        JsonObject out = st.userJson(u, r.base());
        if (pending != null) {
            st.tokens.remove(pending.value);
            u.lastLogin = st.now();
            out.addProperty("authorization_token", st.issue(ACCESS, u.id, null, null));
        }
        return out;
    }

    private JsonObject intage(State.User u) {
        return o("uuid", u.adUuid, "status", u.adStatus);
    }
}
