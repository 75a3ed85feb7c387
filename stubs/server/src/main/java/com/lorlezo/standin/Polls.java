// Stand-in for the app's API server: quick polls (lists, today's poll, categories, voting,
// results, suggestions) and their comments (replies, likes, reports, deletion, comment bans).
package com.lorlezo.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.lorlezo.standin.Req.o;
import static com.lorlezo.standin.State.ACCESS;
import static com.lorlezo.standin.State.err;
import static com.lorlezo.standin.State.iso;

final class Polls {
    private static final List<String> TYPES = List.of("SINGLE_ANSWER", "MULTIPLE_ANSWER", "STAR_RATING", "QUIZ");
    private static final List<String> REASONS = List.of("SPAM", "SWEAR_WORD_ABUSIVE", "SEXUAL_IMMORAL", "PRIVACY_INFRINGEMENT",
            "REPETITIVE_CONTENTS", "OTHER");
    private static final DateTimeFormatter END_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final State st;

    Polls(State st) { this.st = st; }

    void register(ApiServer s) {
        s.route("GET", "/shared/quickpolls", r -> {
            State.User u = viewer(r);
            String status = r.q("status") == null ? "LIVED" : r.q("status");
            String category = r.q("category_id"), gender = r.q("gender"), keyword = r.q("keyword") == null ? "" : r.q("keyword").toLowerCase();
            State.Poll today = today();
            Instant now = st.now();
            List<State.Poll> list = new ArrayList<>();
            for (State.Poll p : st.polls.values()) {
                if (!p.approved || p == today && status.equals("LIVED")) continue;
                boolean live = !now.isBefore(p.start) && now.isBefore(p.end);
                if (status.equals("LIVED") ? !live : !(status.equals("CLOSED") && !now.isBefore(p.end))) continue;
                if (category != null && !category.isEmpty() && !category.equals(p.category_id)) continue;
                if (gender != null && !gender.isEmpty() && !gender.equals(p.gender)) continue;
                if (!keyword.isEmpty() && !p.title.toLowerCase().contains(keyword)) continue;
                list.add(p);
            }
            list.sort(Comparator.comparing((State.Poll p) -> status.equals("LIVED") ? p.start : p.end).reversed());
            List<JsonObject> rows = new ArrayList<>();
            list.forEach(p -> rows.add(pollJson(p, u, r.base())));
            return r.page(rows);
        });
        s.route("GET", "/shared/today-quickpoll", r -> {
            State.Poll p = today();
            return p == null ? null : pollJson(p, viewer(r), r.base());
        });
        s.route("GET", "/shared/quickpolls/{id}", r -> pollJson(poll(r.params.get("id")), viewer(r), r.base()));
        s.route("GET", "/shared/quickpoll-categories", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.categories) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("created_at", iso(st.started));
                c.addProperty("updated_at", iso(st.started));
                rows.add(c);
            }
            return rows;
        });
        s.route("GET", "/shared/quickpolls/{id}/choices", r -> {
            State.Poll p = poll(r.params.get("id"));
            State.User u = viewer(r);
            boolean show = !st.now().isBefore(p.end) || (u != null && p.votes.containsKey(u.id));
            return choices(p, u, show);
        });
        s.route("GET", "/shared/quickpolls/{id}/result", r -> {
            State.Poll p = poll(r.params.get("id"));
            return o("choices", choices(p, viewer(r), true), "start_rating_average", p.type.equals("STAR_RATING") ? stars(p) : null);
        });
        s.route("POST", "/shared/quickpolls/{id}/respondents", this::vote);
        s.route("POST", "/shared/quickpolls", this::suggest);

        // comments
        s.route("GET", "/quickpolls/{id}/comments", this::comments);
        s.route("POST", "/quickpolls/{id}/comments", this::postComment);
        s.route("PUT", "/quickpolls/{id}/comments/{cid}", r -> {
            State.User u = r.user();
            State.Comment c = comment(r);
            if (!c.userId.equals(u.id)) throw err(403000);
            if (!"DELETED".equals(r.need("status"))) throw err(400000);
            c.deleted = true;
            c.updated = st.now();
            return commentJson(c, u, r.base());
        });
        s.route("POST", "/quickpolls/{id}/comments/{cid}/like", r -> {
            State.User u = r.user();
            State.Comment c = comment(r);
            if (c.deleted) throw err(404000);
            c.likes.add(u.id);
            return "OK";
        });
        s.route("DELETE", "/quickpolls/{id}/comments/{cid}/like", r -> {
            comment(r).likes.remove(r.user().id);
            return "OK";
        });
        s.route("POST", "/quickpolls/{id}/comments/{cid}/report", r -> {
            State.User u = r.user();
            State.Comment c = comment(r);
            String reason = r.need("reason_type");
            if (!REASONS.contains(reason) || c.userId.equals(u.id)) throw err(400000);
            String other = r.s("other_reason");
            if (reason.equals("OTHER") && (other == null || other.trim().length() < 5)) throw err(400000);
            c.reports.put(u.id, reason.equals("OTHER") ? "OTHER: " + other.trim() : reason);
            return c.id;
        });
        s.route("GET", "/user/comment-enable", r -> {
            State.User u = r.user();
            return o("is_staff_banned", u.staff_banned, "is_report_banned", reportBanned(u));
        });
    }

    // ---------------------------------------------------------------- polls

    private State.User viewer(Req r) {
        State.Token t = st.token(r.token(), ACCESS);
        return t == null ? null : st.users.get(t.userId);
    }

    private State.Poll poll(String id) {
        State.Poll p = st.polls.get(id);
        if (p == null || !p.approved) throw err(404000);
        return p;
    }

    /** Today's poll: the live poll marked as today's, newest first. */
    private State.Poll today() {
        Instant now = st.now();
        return st.polls.values().stream().filter(p -> p.approved && p.is_today && !now.isBefore(p.start) && now.isBefore(p.end))
                .max(Comparator.comparing(p -> p.start)).orElse(null);
    }

    private static Double stars(State.Poll p) {
        if (p.votes.isEmpty()) return 0.0;
        double sum = 0;
        for (List<String> v : p.votes.values()) sum += Integer.parseInt(v.get(0));
        return Math.round(sum / p.votes.size() * 10) / 10.0;
    }

    private JsonObject pollJson(State.Poll p, State.User u, String base) {
        Instant now = st.now();
        boolean answered = u != null && p.votes.containsKey(u.id);
        boolean live = !now.isBefore(p.start) && now.isBefore(p.end);
        State.User by = p.suggestedBy == null ? null : st.users.get(p.suggestedBy);
        String category = "";
        for (JsonElement e : st.categories)
            if (e.getAsJsonObject().get("id").getAsString().equals(p.category_id)) category = e.getAsJsonObject().get("name").getAsString();
        String image = p.image == null ? "" : st.uploads.containsKey(p.image) ? st.fileUrl(p.image, base) : p.image;
        return o("id", p.id, "title", p.title, "description", p.description == null ? "" : p.description, "image", image,
                "type", p.type, "category_name", category, "gender", p.gender, "age_min", p.age_min, "age_max", p.age_max,
                "locale", p.locale, "point", p.point, "is_double", p.is_double, "is_today", p.is_today, "enable_comment", p.enable_comment,
                "start_time", iso(p.start), "end_time", iso(p.end), "created_at", iso(p.created), "updated_at", iso(p.created),
                "today_end_second", live ? Duration.between(now, p.end).getSeconds() : 0,
                "is_answered", answered, "can_vote", live && u != null && State.targets(u, p.gender, p.age_min, p.age_max),
                "is_finished", !now.isBefore(p.end), "vote_count", p.votes.size(),
                "average_star", p.type.equals("STAR_RATING") ? stars(p) : 0.0,
                "suggested_user", by == null ? "" : by.user_name, "suggested_user_avatar", by == null ? "" : st.fileUrl(by.avatar, base),
                "choices", choices(p, u, answered || !live), "is_suggest", 0);
    }

    /** The choices; with counts and percentages (0-100) when the results may be shown. */
    private List<JsonObject> choices(State.Poll p, State.User u, boolean results) {
        int total = 0, max = 0;
        int[] counts = new int[p.choices.size()];
        for (List<String> v : p.votes.values())
            for (String id : v)
                for (int i = 0; i < counts.length; i++) if (p.choices.get(i).id.equals(id)) counts[i]++;
        for (int c : counts) {
            total += c;
            max = Math.max(max, c);
        }
        List<String> mine = u == null ? List.of() : p.votes.getOrDefault(u.id, List.of());
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < counts.length; i++) {
            State.Choice c = p.choices.get(i);
            int n = results ? counts[i] : 0;
            boolean isMax = results && max > 0 && counts[i] == max;
            out.add(o("id", c.id, "name", c.name, "description", results || !p.type.equals("QUIZ") ? c.description : null,
                    "count", n, "is_my_choice", mine.contains(c.id),
                    "percentage", results && total > 0 ? Math.round(counts[i] * 1000.0 / total) / 10.0 : 0.0,
                    "isMax", isMax, "is_max", isMax, "is_correct", results && c.correct));
        }
        return out;
    }

    /** A vote: one choice (single, quiz), one or more (multiple) or a star count 1-5 (star rating); it earns the poll's points. */
    private Object vote(Req r) {
        State.User u = r.user();
        State.Poll p = poll(r.params.get("id"));
        Instant now = st.now();
        if (now.isBefore(p.start) || !now.isBefore(p.end)) throw err(403016);
        if (!State.targets(u, p.gender, p.age_min, p.age_max)) throw err(403019);
        if (p.votes.containsKey(u.id)) throw err(409003);
        Set<String> answers = new LinkedHashSet<>();
        for (JsonElement e : r.list("answers")) answers.add(e.getAsString().trim());
        Set<String> ids = new HashSet<>();
        p.choices.forEach(c -> ids.add(c.id));
        if (answers.isEmpty() || !ids.containsAll(answers)) throw err(400000);
        if (!p.type.equals("MULTIPLE_ANSWER") && answers.size() != 1) throw err(400000);
        p.votes.put(u.id, new ArrayList<>(answers));
        int points = p.point * (p.is_double ? 2 : 1);
        if (points > 0) st.addPoints(u, points, "QUICKPOLL", p.title);
        if (p.suggestedBy != null && st.users.containsKey(p.suggestedBy) && !p.suggestedBy.equals(u.id))
            st.note(st.users.get(p.suggestedBy), "QUICKPOLL", "Someone voted on your poll " + p.title, "QUICKPOLL_VOTE", p.id);
        return "OK";
    }

    /** A suggested poll; it waits for approval (POST /_standin/quickpolls/{id}/approve) before it goes live. */
    private Object suggest(Req r) {
        State.User u = r.user();
        State.Poll p = new State.Poll();
        p.title = r.need("title");
        p.category_id = r.need("category_id");
        boolean known = false;
        for (JsonElement e : st.categories) known |= e.getAsJsonObject().get("id").getAsString().equals(p.category_id);
        p.type = r.need("type");
        p.gender = r.need("gender");
        p.age_min = r.i("age_min", 0);
        p.age_max = r.i("age_max", 0);
        if (!known || !TYPES.contains(p.type) || !List.of("ALL", "MALE", "FEMALE").contains(p.gender) || p.age_min > p.age_max) throw err(400000);
        p.description = r.s("description");
        p.image = r.s("image");
        if (p.image != null && !st.uploads.containsKey(p.image)) throw err(400000);
        if (p.type.equals("STAR_RATING")) {
            for (int i = 1; i <= 5; i++) p.choices.add(choice(String.valueOf(i), String.valueOf(i), null));
        } else {
            for (JsonElement e : r.list("answers")) {
                JsonObject a = e.isJsonObject() ? e.getAsJsonObject() : o("name", e.getAsString());
                String name = a.has("name") ? a.get("name").getAsString().trim() : "";
                if (name.isEmpty()) throw err(400000);
                p.choices.add(choice(null, name, a.has("description") ? a.get("description").getAsString() : null));
            }
            if (p.choices.size() < 2) throw err(400000);
        }
        p.id = st.id("q");
        for (int i = 0; i < p.choices.size(); i++) if (p.choices.get(i).id == null) p.choices.get(i).id = p.id + "-" + (i + 1);
        p.point = 5;
        p.enable_comment = true;
        p.suggestedBy = u.id;
        p.approved = false;
        p.created = st.now();
        st.polls.put(p.id, p);
        st.message(u, "OTHERS", "Thank you for your quick poll idea", "We received \"" + p.title + "\" and will review it.", null);
        return p.id;
    }

    private static State.Choice choice(String id, String name, String description) {
        State.Choice c = new State.Choice();
        c.id = id;
        c.name = name;
        c.description = description;
        return c;
    }

    // ---------------------------------------------------------------- comments

    private State.Comment comment(Req r) {
        State.Poll p = poll(r.params.get("id"));
        for (State.Comment c : p.comments) if (c.id.equals(r.params.get("cid"))) return c;
        throw err(404000);
    }

    private boolean reportBanned(State.User u) {
        Set<String> reporters = new HashSet<>();
        for (State.Poll p : st.polls.values())
            for (State.Comment c : p.comments) if (c.userId.equals(u.id)) reporters.addAll(c.reports.keySet());
        return reporters.size() >= st.conf("report_ban_threshold");
    }

    /** A page of top-level comments or of one comment's replies, made up to end_time, newest or most liked first. */
    private Object comments(Req r) {
        State.Poll p = poll(r.params.get("id"));
        State.User u = viewer(r);
        String parent = r.q("parent_id") == null || r.q("parent_id").isEmpty() ? null : r.q("parent_id");
        Instant end = st.now();
        if (r.q("end_time") != null && !r.q("end_time").isEmpty()) {
            try {
                end = LocalDateTime.parse(r.q("end_time"), END_TIME).toInstant(ZoneOffset.UTC);
            } catch (RuntimeException e) {
                throw err(400000);
            }
        }
        List<State.Comment> list = new ArrayList<>();
        for (State.Comment c : p.comments) {
            if (parent == null ? c.parentId != null : !parent.equals(c.parentId)) continue;
            if (c.created.isAfter(end) || (u != null && c.reports.containsKey(u.id))) continue;
            list.add(c);
        }
        Comparator<State.Comment> byTime = Comparator.comparing(c -> c.created);
        if (parent != null) list.sort(byTime);
        else {
            // newest first: of two comments made in the same second, the later one
            Collections.reverse(list);
            if ("LIKE_COUNT".equals(r.q("sort_field")))
                list.sort(Comparator.comparingInt((State.Comment c) -> c.likes.size()).thenComparing(byTime).reversed());
            else list.sort(byTime.reversed());
        }
        List<JsonObject> rows = new ArrayList<>();
        list.forEach(c -> rows.add(commentJson(c, u, r.base())));
        return r.page(rows);
    }

    private Object postComment(Req r) {
        State.User u = r.user();
        State.Poll p = poll(r.params.get("id"));
        if (!p.enable_comment) throw err(403016);
        if (u.staff_banned || reportBanned(u)) throw err(403017);
        String content = r.need("content");
        if (content.length() > st.conf("comment_max_length")) throw err(400000);
        State.Comment parent = null;
        if (r.s("parent_id") != null && !r.s("parent_id").isEmpty()) {
            for (State.Comment c : p.comments) if (c.id.equals(r.s("parent_id"))) parent = c;
            if (parent == null) throw err(404000);
            if (parent.parentId != null) {
                String top = parent.parentId;
                for (State.Comment c : p.comments) if (c.id.equals(top)) parent = c;
            }
        }
        String replyTo = r.s("reply_to_user_id");
        if (replyTo != null && (replyTo.isEmpty() || !st.users.containsKey(replyTo))) replyTo = null;
        State.Comment c = new State.Comment();
        c.id = st.id("c");
        c.pollId = p.id;
        c.userId = u.id;
        c.parentId = parent == null ? null : parent.id;
        c.replyTo = replyTo != null ? replyTo : parent == null ? null : parent.userId;
        c.content = content;
        c.created = c.updated = st.now();
        p.comments.add(c);
        if (c.replyTo != null && !c.replyTo.equals(u.id))
            st.note(st.users.get(c.replyTo), "QUICKPOLL", u.user_name + " replied to your comment on " + p.title, "QUICKPOLL_COMMENT", p.id);
        return commentJson(c, u, r.base());
    }

    private JsonObject commentJson(State.Comment c, State.User u, String base) {
        State.Poll p = st.polls.get(c.pollId);
        State.User author = st.users.get(c.userId);
        State.User replyTo = c.replyTo == null ? null : st.users.get(c.replyTo);
        State.Comment best = null;
        if (c.parentId == null)
            for (State.Comment x : p.comments)
                if (x.parentId == null && !x.deleted && x.likes.size() >= st.conf("best_comment_min_likes")
                        && (best == null || x.likes.size() > best.likes.size())) best = x;
        int replies = 0;
        for (State.Comment x : p.comments) if (c.id.equals(x.parentId) && !x.deleted) replies++;
        return o("id", c.id, "content", c.deleted ? "" : c.content, "created_at", iso(c.created), "updated_at", iso(c.updated),
                "user_id", c.userId, "user_name", author == null ? null : author.user_name,
                "user_avatar", author == null ? null : st.fileUrl(author.avatar, base),
                "reply_to_user_name", replyTo == null ? null : replyTo.user_name, "is_best", best == c,
                "is_my_comment", u != null && u.id.equals(c.userId), "is_my_like", u != null && c.likes.contains(u.id),
                "like_count", c.likes.size(), "reply_count", replies, "is_deleted", c.deleted);
    }
}
