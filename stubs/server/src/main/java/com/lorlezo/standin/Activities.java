// Stand-in for the app's API server: points and their history, surveys and their entry links,
// events and winner announcements, check-in and lucky draw, friends and invitations, exchange items
// and orders, messages, home notifications and alerts, FAQs, inquiries and file uploads.
package com.lorlezo.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static com.lorlezo.standin.Req.o;
import static com.lorlezo.standin.State.ACCESS;
import static com.lorlezo.standin.State.REAUTH;
import static com.lorlezo.standin.State.err;
import static com.lorlezo.standin.State.iso;

final class Activities {
    private static final List<String> DELIVERY_BY_MOBILE = List.of("Mobile", "DANA account", "LinkAja account", "GoPay account");
    private final State st;

    Activities(State st) { this.st = st; }

    void register(ApiServer s) {
        // points
        for (String p : List.of("/user/activity/point-histories", "/shared/user/activity/point-histories")) {
            s.route("GET", p, r -> {
                State.User u = r.user();
                String type = r.q("occupied_type");
                Instant from = startDate(r);
                List<JsonObject> rows = new ArrayList<>();
                for (State.Entry e : st.ledger) {
                    if (!e.userId.equals(u.id) || e.at.isBefore(from)) continue;
                    if (type != null && !type.isEmpty() && !type.equals("ALL") && !type.equals(e.type)) continue;
                    rows.add(0, o("id", e.id, "title", e.title, "balance", e.balance, "occupied_points", e.points,
                            "occupied_type", e.type, "issue_date", iso(e.at), "isHeader", false));
                }
                return r.page(rows);
            });
        }

        // surveys
        s.route("GET", "/shared/surveys", r -> {
            State.User u = r.user();
            return o("profiles", surveyList(u, "profile"), "user_agreements", surveyList(u, "user_agreement"),
                    "surveys", surveyList(u, "research"));
        });
        s.route("GET", "/shared/sync-surveys", r -> surveyList(r.user(), "sync"));
        s.route("GET", "/retention-surveys", r -> surveyList(r.user(), "retention"));
        s.route("PUT", "/shared/surveys/{id}/respondent", r -> {
            State.Resp resp = st.resp(r.user(), survey(r.params.get("id")));
            resp.initial = true;
            return "OK";
        });
        s.route("DELETE", "/shared/surveys/{id}/respondent", r -> {
            State.Survey sv = survey(r.params.get("id"));
            if (!sv.removable) throw err(400000);
            st.resp(r.user(), sv).removed = true;
            return "OK";
        });
        s.route("GET", "/shared/surveys/profile/{name}/entry-link", r -> entryLink(r, List.of("profile"), r.params.get("name")));
        s.route("GET", "/shared/surveys/user-agreement/{source}/entry-link", r -> entryLink(r, List.of("user_agreement"), r.params.get("source")));
        // The cover screen opens every survey that is not a profile survey by its id (research, sync, retention).
        s.route("GET", "/shared/surveys/research/{id}/entry-link", r -> entryLink(r, List.of("research", "sync", "retention"), r.params.get("id")));
        s.route("GET", "/shared/user/activity/survey-participation-histories", r -> {
            State.User u = r.user();
            Instant from = startDate(r);
            List<JsonObject> rows = new ArrayList<>();
            for (State.Resp x : st.responses.values()) {
                if (!x.userId.equals(u.id) || x.status == null || x.at.isBefore(from)) continue;
                State.Survey sv = st.surveys.get(x.surveyId);
                rows.add(0, o("id", x.token, "answer_status", x.status, "approval_status", x.approval,
                        "participation_date", iso(x.at), "received_point", x.points, "survey_no", sv.survey_number, "survey_title", sv.title));
            }
            return r.page(rows);
        });

        // events and winner announcements
        s.route("GET", "/shared/ongoing-events", r -> {
            Instant now = st.now();
            List<JsonObject> rows = new ArrayList<>();
            st.events.values().stream().filter(e -> !now.isBefore(e.from) && !now.isAfter(e.to))
                    .sorted(Comparator.comparing((State.Event e) -> e.from).reversed()).forEach(e -> rows.add(eventJson(e)));
            return r.page(rows);
        });
        s.route("GET", "/shared/ongoing-events/{id}", r -> eventJson(event(r.params.get("id"))));
        s.route("POST", "/shared/ongoing-events/{id}", r -> {
            State.User u = r.user();
            State.Event e = event(r.params.get("id"));
            Instant now = st.now();
            if (now.isBefore(e.from) || now.isAfter(e.to) || !State.targets(u, e.gender, e.age_min, e.age_max)) throw err(403019);
            if (!e.participants.contains(u.id)) e.participants.add(u.id);
            return o("participate_link", e.participate_link);
        });
        s.route("GET", "/shared/winning-announcements", r -> {
            State.Token t = st.token(r.token(), ACCESS);
            List<JsonObject> rows = new ArrayList<>();
            st.announcements.values().stream().filter(a -> !st.now().isBefore(st.events.get(a.event_id).announce))
                    .sorted(Comparator.comparing((State.Announcement a) -> st.events.get(a.event_id).announce).reversed())
                    .forEach(a -> rows.add(announcementJson(a, t == null ? null : t.userId)));
            return r.page(rows);
        });
        s.route("GET", "/shared/winning-announcements/{id}", r -> {
            State.Announcement a = st.announcements.get(r.params.get("id"));
            if (a == null) throw err(404000);
            State.Token t = st.token(r.token(), ACCESS);
            return announcementJson(a, t == null ? null : t.userId);
        });

        // check-in and lucky draw
        s.route("GET", "/shared/check-in", r -> checkIn(r.user()));
        s.route("POST", "/shared/check-in", r -> {
            State.User u = r.user();
            LocalDate today = st.today();
            if (today.equals(u.lastCheckIn)) throw err(409003);
            u.checkIns++;
            u.lastCheckIn = today;
            u.ticketToday = u.checkIns % st.conf("check_ins_per_ticket") == 0;
            if (u.ticketToday) u.tickets++;
            return checkIn(u);
        });
        s.route("GET", "/shared/lucky-draw", r -> luckyDraw(r.user(), null));
        s.route("POST", "/shared/lucky-draw", r -> {
            State.User u = r.user();
            if (u.tickets <= 0) throw err(403020);
            List<JsonObject> prizes = new ArrayList<>();
            int total = 0;
            for (JsonElement e : st.conf.getAsJsonArray("lucky_draw_prizes")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("points").getAsInt() <= st.luckyPool) {
                    prizes.add(p);
                    total += p.get("weight").getAsInt();
                }
            }
            if (prizes.isEmpty()) throw err(403020);
            int pick = st.random.nextInt(total), prize = 0;
            for (JsonObject p : prizes) {
                pick -= p.get("weight").getAsInt();
                if (pick < 0) {
                    prize = p.get("points").getAsInt();
                    break;
                }
            }
            u.tickets--;
            st.luckyPool -= prize;
            st.addPoints(u, prize, "OTHERS", "Lucky draw");
            return luckyDraw(u, prize);
        });

        // friends and invitations
        s.route("GET", "/shared/my-invitation-info", r -> invitationInfo(r.user(), r.base()));
        s.route("GET", "/shared/my-friends", r -> {
            State.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (State.User f : st.users.values())
                if (u.id.equals(f.inviter) && !f.status.equals("WITHDRAWN"))
                    rows.add(0, o("username", f.user_name, "avatar", avatar(f, r.base()), "signup_date", iso(f.created),
                            "is_qualified_invitation", f.qualified));
            return r.page(rows);
        });
        s.route("POST", "/shared/my-inviter", r -> {
            State.User u = r.user();
            State.User inviter = st.byInvitation(r.need("invitation_code"));
            if (!canBindInviter(u) || inviter == null || inviter == u) throw err(403021);
            st.bindInviter(u, inviter);
            return invitationInfo(u, r.base());
        });

        // exchange
        s.route("GET", "/shared/exchange/items", r -> {
            List<State.Item> list = new ArrayList<>(st.items.values());
            list.removeIf(i -> !i.status.equals("ACTIVE"));
            String sort = r.q("sort") == null || r.q("sort").isEmpty() ? "recommended:desc" : r.q("sort");
            Comparator<State.Item> cmp = switch (sort.split(":")[0]) {
                case "unit_price" -> Comparator.comparingInt(i -> i.unit_price);
                case "created_at" -> Comparator.comparing(i -> i.created);
                default -> Comparator.comparingInt(i -> i.recommended);
            };
            list.sort(sort.endsWith(":desc") ? cmp.reversed() : cmp);
            List<JsonObject> rows = new ArrayList<>();
            list.forEach(i -> rows.add(itemJson(i)));
            return r.page(rows);
        });
        s.route("GET", "/shared/exchange/items/{id}", r -> itemJson(item(r.params.get("id"))));
        s.route("POST", "/shared/exchange/orders", this::order);
        s.route("POST", "/exchange/orders", this::order);
        s.route("GET", "/shared/exchange/orders", r -> {
            State.User u = r.user();
            Instant from = startDate(r);
            List<JsonObject> rows = new ArrayList<>();
            for (State.Order o : st.orders) if (o.userId.equals(u.id) && !o.created.isBefore(from)) rows.add(0, orderJson(o));
            return r.page(rows);
        });

        // messages, notifications, alerts
        s.route("GET", "/shared/my-messages", r -> {
            State.User u = r.user();
            String category = r.q("category");
            List<JsonObject> rows = new ArrayList<>();
            for (State.Message m : st.messages)
                if (m.userId.equals(u.id) && (category == null || category.isEmpty() || category.equals(m.category))) rows.add(0, messageJson(m));
            return r.page(rows);
        });
        s.route("GET", "/shared/my-messages/{id}", r -> {
            State.User u = r.user();
            for (State.Message m : st.messages)
                if (m.userId.equals(u.id) && m.id.equals(r.params.get("id"))) {
                    m.read = true;
                    return messageJson(m);
                }
            throw err(404000);
        });
        s.route("GET", "/shared/home-alerts", r -> {
            State.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (State.Message m : st.messages)
                if (m.userId.equals(u.id) && m.urgent && m.closeTime.isAfter(st.now()))
                    rows.add(0, o("my_message_id", m.id, "contents", m.title + "\n" + m.description, "close_time", iso(m.closeTime),
                            "created_at", iso(m.created), "updated_at", iso(m.created)));
            return r.page(rows);
        });
        s.route("GET", "/shared/home-notifications", r -> {
            State.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (State.Note n : st.notes)
                if (n.userId.equals(u.id))
                    rows.add(0, o("id", n.id, "category", n.category, "title", n.title, "is_read", n.read, "link", n.link,
                            "content_identifier", n.contentId, "created_at", iso(n.created), "updated_at", iso(n.created)));
            return r.page(rows);
        });
        s.route("PUT", "/shared/home-notifications/{id}", r -> {
            for (State.Note n : notes(r.user(), r.params.get("id"))) n.read = true;
            return "OK";
        });
        s.route("DELETE", "/shared/home-notifications/{id}", r -> {
            st.notes.removeAll(notes(r.user(), r.params.get("id")));
            return "OK";
        });

        // support
        s.route("GET", "/shared/faqs", r -> {
            String category = r.q("category"), keyword = r.q("keyword") == null ? "" : r.q("keyword").toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.faqs) {
                JsonObject f = e.getAsJsonObject();
                if (category != null && !category.isEmpty() && !category.equals(f.get("category").getAsString())) continue;
                if (!keyword.isEmpty() && !(f.get("title").getAsString() + " " + f.get("description").getAsString()).toLowerCase().contains(keyword)) continue;
                JsonObject row = f.deepCopy();
                row.addProperty("isHeader", false);
                rows.add(row);
            }
            return r.page(rows);
        });
        s.route("POST", "/shared/inquiries", r -> {
            State.Token t = st.token(r.token(), ACCESS);
            State.User u = t == null ? null : st.users.get(t.userId);
            String email = r.need("email");
            if (!email.contains("@")) throw err(400000);
            List<String> files = new ArrayList<>();
            for (JsonElement a : r.list("attachments")) {
                if (!st.uploads.containsKey(a.getAsString())) throw err(400000);
                files.add(a.getAsString());
            }
            String order = r.s("exchange_unique_number");
            if (order != null && st.orders.stream().noneMatch(o -> o.id.equals(order) && u != null && o.userId.equals(u.id))) throw err(400000);
            String id = st.id("iq");
            st.inquiries.add(o("id", id, "user_id", u == null ? null : u.id, "category", r.need("category"), "title", r.need("title"),
                    "description", r.need("description"), "email", email, "locale", r.s("locale"), "survey_number", r.s("survey_number"),
                    "exchange_unique_number", order, "attachments", files, "created_at", iso(st.now())));
            if (u != null) st.message(u, "OTHERS", "We received your inquiry", "Inquiry " + id + ": " + r.need("title")
                    + ". We will answer to " + email + ".", null);
            return o("id", id, "email", email);
        });
        s.route("POST", "/shared/upload-file", this::upload);
    }

    // ---------------------------------------------------------------- helpers

    private static Instant startDate(Req r) {
        String d = r.q("start_date");
        if (d == null || d.isBlank()) return Instant.EPOCH;
        try {
            return LocalDate.parse(d.trim()).atStartOfDay().toInstant(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            throw err(400000);
        }
    }

    private State.Survey survey(String id) {
        State.Survey s = st.surveys.get(id);
        if (s == null) throw err(404000);
        return s;
    }

    private List<JsonObject> surveyList(State.User u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (State.Survey s : st.surveys.values()) {
            if (!s.kind.equals(kind) || !State.targets(u, s.gender, s.age_min, s.age_max)) continue;
            State.Resp r = st.responses.get(u.id + "/" + s.id);
            if (r != null && (r.removed || r.status != null)) continue;
            JsonObject o = st.gson.toJsonTree(s).getAsJsonObject();
            o.remove("kind");
            o.remove("gender");
            o.addProperty("is_initial", r != null && r.initial);
            o.addProperty("is_user_agreement", kind.equals("user_agreement"));
            o.addProperty("blocked_survey", false);
            out.add(o);
        }
        return out;
    }

    /** The link that opens the survey on the survey platform (this server's /_standin/survey pages). */
    private Object entryLink(Req r, List<String> kinds, String key) {
        State.User u = r.user();
        for (State.Survey s : st.surveys.values()) {
            if (!kinds.contains(s.kind)) continue;
            if (!(s.id.equals(key) || s.survey_number.equals(key) || s.source.equals(key))) continue;
            if (!State.targets(u, s.gender, s.age_min, s.age_max)) throw err(403019);
            State.Resp resp = st.resp(u, s);
            if (resp.token == null) resp.token = st.secret();
            return o("url", r.base() + "/_standin/survey/" + resp.token);
        }
        throw err(404000);
    }

    private State.Event event(String id) {
        State.Event e = st.events.get(id);
        if (e == null) throw err(404000);
        return e;
    }

    private JsonObject eventJson(State.Event e) {
        return o("id", e.id, "title", e.title, "description", e.description, "how_to_participate_in", e.how_to_participate_in,
                "reward_info", e.reward_info, "banner_image", e.banner_image, "landing_image", e.landing_image,
                "participate_link", e.participate_link, "important_notes", e.important_notes, "gender", e.gender,
                "age_min", e.age_min, "age_max", e.age_max, "event_period_from", iso(e.from), "event_period_to", iso(e.to),
                "winner_announcement_date", iso(e.announce), "created_at", iso(e.created), "updated_at", iso(e.created));
    }

    /** WINNER when the winner list is out and the user is among the first participants the prizes cover. */
    private JsonObject announcementJson(State.Announcement a, String userId) {
        State.Event e = st.events.get(a.event_id);
        JsonObject o = eventJson(e);
        int rank = userId == null ? -1 : e.participants.indexOf(userId);
        o.addProperty("id", a.id);
        o.addProperty("winnerlist_uploaded", a.winnerlist_uploaded);
        o.addProperty("result", a.winnerlist_uploaded && rank >= 0 && rank < a.winners ? "WINNER" : "NOT_WINNER");
        return o;
    }

    private JsonObject checkIn(State.User u) {
        boolean today = st.today().equals(u.lastCheckIn);
        return o("check_in_times", u.checkIns, "check_in_today", today, "get_ticket", today && u.ticketToday);
    }

    private JsonObject luckyDraw(State.User u, Integer prize) {
        return o("number_of_ticket", u.tickets, "prize_pool_amount", st.luckyPool,
                "prize_detail", st.conf.get("lucky_draw_detail"), "prize_point", prize);
    }

    private boolean canBindInviter(State.User u) {
        return u.inviter == null && Duration.between(u.created, st.now()).toDays() <= st.conf("invite_bind_days");
    }

    private JsonObject invitationInfo(State.User u, String base) {
        State.User inviter = u.inviter == null ? null : st.users.get(u.inviter);
        return o("inviter_username", inviter == null ? null : inviter.user_name,
                "inviter_avatar", inviter == null ? null : avatar(inviter, base),
                "can_bind_inviter", canBindInviter(u), "invitation_code", u.invitation_code);
    }

    private String avatar(State.User u, String base) {
        String url = st.fileUrl(u.avatar, base);
        return url == null ? "" : url;
    }

    private State.Item item(String id) {
        State.Item i = st.items.get(id);
        if (i == null) throw err(404000);
        return i;
    }

    private JsonObject itemJson(State.Item i) {
        JsonObject o = st.gson.toJsonTree(i).getAsJsonObject();
        o.remove("recommended");
        o.addProperty("created_at", iso(i.created));
        o.addProperty("updated_at", iso(i.created));
        return o;
    }

    /** Places an order: quantity in bounds, stock, enough points, and a delivery account for the item's place. */
    private Object order(Req r) {
        State.User u = st.userFor(r.token(), REAUTH);
        State.Item it = item(r.need("exchange_item_id"));
        int qty = r.i("quantity", 0);
        if (!it.status.equals("ACTIVE") || qty < it.min_order_quantity || qty > it.max_order_quantity) throw err(400000);
        if (it.stock != null && it.stock < qty) throw err(409006);
        int total = it.unit_price * qty;
        if (u.points < total) throw err(400153);
        String address;
        if (DELIVERY_BY_MOBILE.contains(it.delivered_place)) address = u.mobile.isEmpty() ? null : u.area_code + u.mobile;
        else if (it.delivered_place.equals("PayPal account")) address = u.paypal_account.isEmpty() ? null : u.paypal_account;
        else address = it.delivered_place;
        if (address == null) throw err(400000);
        State.Order o = new State.Order();
        // The order number a user quotes in an inquiry: 11 characters, as the inquiry form checks.
        o.id = "EX" + String.format("%09d", Integer.parseInt(st.id("")));
        o.userId = u.id;
        o.item = it;
        o.quantity = qty;
        o.unitPrice = it.unit_price;
        o.address = address;
        o.created = o.updated = o.processStart = st.now();
        o.status = it.manual_process ? "PROCESSING" : "SUCCESS";
        if (!it.manual_process) o.processEnd = o.created;
        o.estimate = o.created.plus(Duration.ofDays(it.estimate_delivery_days));
        if (it.stock != null) it.stock -= qty;
        st.orders.add(o);
        st.addPoints(u, -total, "POINT EXCHANGE", it.name + " x " + qty);
        String detail = "Order " + o.id + ": " + it.name + " x " + qty + " for " + total + " points, delivered to " + address + ".";
        if (it.delivered_place.equals("My Message")) detail += " Your code: " + st.secret().substring(0, 12).toUpperCase();
        State.Message m = st.message(u, "POINTS", "Exchange order received", detail, null);
        if (it.delivered_place.equals("My Message")) o.address = m.id;
        return orderJson(o);
    }

    private JsonObject orderJson(State.Order o) {
        return o("id", o.id, "item_id", o.item.id, "item_name", o.item.name, "quantity", o.quantity, "unit_price", o.unitPrice,
                "currency", st.confS("currency"), "delivery_address", o.address, "delivered_place", o.item.delivered_place,
                "client_name", o.item.client_name, "status", o.status, "estimate_delivery_date", iso(o.estimate),
                "process_start_at", iso(o.processStart), "process_end_at", iso(o.processEnd),
                "created_at", iso(o.created), "updated_at", iso(o.updated));
    }

    private static JsonObject messageJson(State.Message m) {
        return o("id", m.id, "category", m.category, "title", m.title, "description", m.description,
                "is_urgent", m.urgent, "is_read", m.read, "created_at", iso(m.created));
    }

    private List<State.Note> notes(State.User u, String id) {
        List<State.Note> out = new ArrayList<>();
        for (State.Note n : st.notes) if (n.userId.equals(u.id) && (id.equals("all") || n.id.equals(id))) out.add(n);
        if (out.isEmpty() && !id.equals("all")) throw err(404000);
        return out;
    }

    /** Keeps a file sent as JSON {source, file: data URI, file_name?} or as multipart; answers {file_name}. */
    private Object upload(Req r) {
        State.Token t = st.token(r.token(), ACCESS);
        String source = r.need("source"), type, given = r.s("file_name");
        byte[] bytes;
        if (r.multipart) {
            Req.Part p = r.file("file");
            if (p == null) throw err(400000);
            bytes = p.bytes();
            type = p.contentType();
            if (given == null) given = p.filename();
        } else {
            String file = r.need("file");
            type = "application/octet-stream";
            if (file.startsWith("data:")) {
                int comma = file.indexOf(',');
                if (comma < 0) throw err(400000);
                type = file.substring(5, comma).split(";")[0];
                file = file.substring(comma + 1);
            }
            try {
                bytes = Base64.getMimeDecoder().decode(file);
            } catch (IllegalArgumentException e) {
                throw err(400000);
            }
        }
        if (bytes.length == 0 || bytes.length > 10 * 1024 * 1024) throw err(400000);
        String ext = switch (type) {
            case "image/png" -> "png";
            case "image/jpeg", "image/jpg" -> "jpg";
            case "image/gif" -> "gif";
            case "application/pdf" -> "pdf";
            default -> given != null && given.contains(".") ? given.substring(given.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "") : "bin";
        };
        State.Upload up = new State.Upload();
        up.name = source.toLowerCase().replaceAll("[^a-z0-9]", "") + "-" + st.secret().substring(0, 16) + "." + ext;
        up.source = source;
        up.contentType = type;
        up.bytes = bytes;
        up.userId = t == null ? null : t.userId;
        st.uploads.put(up.name, up);
        return o("file_name", up.name);
    }
}
