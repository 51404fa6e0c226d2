/*
 * Community side of the backend stand-in (stubs/backend), for runs and tests on this machine: questions, answers,
 * likes and tip-offs, tree-hole diary entries, chat rooms and experts (IM bookkeeping; the messages the server itself
 * sends — an expert's first welcome, a quick reply — go to the IM server, Backend.im), habits with check-ins, and the
 * daily mood quotes.
 */
package backend;

import static backend.Backend.o;
import static backend.Backend.on;
import static backend.Store.f;
import static backend.Store.today;

import backend.Backend.Fail;
import backend.Backend.Req;
import backend.Store.A;
import backend.Store.Habit;
import backend.Store.Q;
import backend.Store.U;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Social {
    private Social() {}

    static void register() {
        on("GET api/v1/question-list", false, r -> {
            int mode = r.i("accountMode", 0);
            List<Q> l = new ArrayList<>();
            for (Q q : Store.questions) if (visible(q, r.me()) && (mode <= 0 || q.mode == mode)) l.add(q);
            if (r.i("listType", 0) == 1) l.sort(Comparator.comparingInt((Q q) -> -(q.likes.size() + q.answers.size() * 2 + q.reads)));
            return questions(l, r);
        });
        on("GET api/v1/question-personal-list", false, r -> {
            String uid = r.s("targetUserId", r.me() == null ? "" : r.me().id);
            Account.target(uid);
            List<Q> l = new ArrayList<>();
            for (Q q : Store.questions)
                if (q.uid.equals(uid) && visible(q, r.me()) && (!q.anon || (r.me() != null && r.me().id.equals(uid)))) l.add(q);
            return questions(l, r);
        });
        on("GET api/v1/answer-list", false, r -> {
            Q q = question(r.need("questionId"));
            if (r.i("pageNum", 1) <= 1) q.reads++;
            List<Object> l = new ArrayList<>();
            A top = top(q);
            for (A a : sorted(q)) if (r.me() == null || !r.me().tipped.contains(String.valueOf(a.id))) l.add(answer(q, a, a == top, r.me()));
            return Backend.paged(l, r.i("pageNum", 1), r.i("pageSize", 20), null);
        });
        on("POST api/v1/thumbs-up", true, r -> {
            Q q = question(r.need("questionId"));
            Set<String> likes = q.likes;
            String aid = r.s("answerId");
            if (aid != null && !aid.isBlank()) likes = answer(q, aid).likes;
            if (r.i("opsType", 1) == 1) likes.add(r.me().id); else likes.remove(r.me().id);
            return "";
        });
        on("DELETE api/v1/question-delete/*", true, r -> {
            Q q = question(r.tail);
            if (!q.uid.equals(r.me().id)) throw new Fail(403, "只能删除自己的提问");
            Store.questions.remove(q);
            return "";
        });
        on("POST api/v1/tip-off", true, r -> {
            String id = r.need("id");
            boolean found = false;
            for (Q q : Store.questions) {
                found |= String.valueOf(q.id).equals(id);
                for (A a : q.answers) found |= String.valueOf(a.id).equals(id);
            }
            if (!found) throw new Fail(404, "内容不存在");
            r.me().tipped.add(id);
            r.me().notes.add(o("tipOff", id, "tipOffType", r.i("tipOffType", 0), "reasonType", r.i("reasonType", 0), "time", Store.now()));
            return "";
        });
        on("POST api/v1/question-save", true, r -> {
            String c = r.need("content");
            if (c.length() > 500) throw new Fail(400, "问题最多500字");
            int mode = r.i("accountMode", r.me().mode);
            return String.valueOf(Store.question(r.me().id, mode <= 0 ? r.me().mode : mode, c, r.i("isAnonymous", 0) == 1).id);
        });

        on("POST user/tree-hole", true, r -> {
            String c = r.need("content");
            if (c.length() > 2000) throw new Fail(400, "内容最多2000字");
            long t = Long.parseLong(r.s("selectTime", "0"));
            r.me().trees.add(o("id", ++Store.seq, "content", c, "selectTime", t > 0 ? t : System.currentTimeMillis(), "moodPos", r.i("moodPos", -1),
                    "tagPos", r.i("tagPos", -1), "locationPos", r.i("locationPos", -1), "isExpand", false, "isShowDate", false));
            return true;
        });
        on("GET user/tree-hole/list", true, r -> {
            List<Map<String, Object>> l = new ArrayList<>(r.me().trees);
            l.sort(Comparator.comparingLong((Map<String, Object> m) -> (long) m.get("selectTime")).reversed());
            return Backend.paged(l, r.i("pageNum", 1), r.i("limit", 10), "result");
        });
        on("DELETE user/tree-hole", true, r -> {
            if (!r.me().trees.removeIf(m -> String.valueOf(m.get("id")).equals(r.need("id")))) throw new Fail(404, "记录不存在");
            return true;
        });

        on("GET imchat/getRYToken", true, r -> "local-im-" + r.me().id);
        on("GET imchat/chatRoomList", false, r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("rooms")) if (mode(e, r)) l.add(room(e.getAsJsonObject(), false));
            return l;
        });
        on("GET imchat/chatRoomInfo", false, r -> room(Store.find("rooms", "id", r.need("roomId")), true));
        on("GET imchat/checkUserRoomStatus", true, r -> members(r.need("roomId")).contains(r.me().id) ? 1 : 0);
        on("POST imchat/chatroom/user/add", true, r -> { members(r.need("chatroomId")).add(r.me().id); return null; });
        on("POST imchat/chatroom/message/monitor", true, r -> {
            String id = r.need("chatroomId");
            if (!members(id).contains(r.me().id)) throw new Fail(400, "请先进入聊天室");
            r.me().notes.add(o("roomMessage", id, "time", Store.now()));
            return null;
        });
        on("GET imchat/exitRoom", true, r -> { members(r.need("roomId")).remove(r.me().id); return null; });
        on("GET imchat/chatExpertList", false, r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("experts")) if (mode(e, r)) l.add(expert(Store.users.get(e.getAsJsonObject().get("userId").getAsString())));
            return l;
        });
        on("GET imchat/reSendInfo", false, r -> {
            List<Object> l = new ArrayList<>();
            Store.arr("quickReplies").forEach(l::add);
            return l;
        });
        on("GET api/v1/user/chatExpert/welcome", true, r -> {
            U t = expertUser(r.need("chatExpertId"));
            String welcome = t.expert.get("welcomeMessage").getAsString();
            boolean first = r.me().notes.stream().noneMatch(n -> t.id.equals(n.get("welcome")));
            r.me().notes.add(o("welcome", t.id, "time", Store.now()));
            if (first) im(t.id, r.me().id, welcome);
            return welcome;
        });
        on("GET api/v1/user/chatExpert/quick-reply", true, r -> {
            U t = expertUser(r.need("chatExpertId"));
            r.me().notes.add(o("quickReply", t.id, "content", r.need("content"), "time", Store.now()));
            im(r.me().id, t.id, r.need("content"));
            return null;
        });
        on("GET imchat/receiveChatNums", true, r -> {
            U t = expertUser(r.need("expertUserid"));
            if (!r.me().claimed.add(t.id + "@" + today())) throw new Fail(700000, "已失效，无法领取");
            return "1";
        });

        on("GET api/v1/habit/habitCycleType", false, r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("habitTypes")) {
                JsonObject x = Store.copy(e);
                x.add("title", x.get("name"));
                l.add(x);
            }
            return l;
        });
        on("GET api/v1/habit/list", false, r -> habits(r, 0, false));
        on("GET api/v1/habit/cycleAllHabit", false, r -> o("type", r.i("type", 0), "habits", habits(r, r.i("type", 0), false)));
        on("GET api/v1/habit/cycleHabit", true, r -> o("type", r.i("type", 0), "habits", habits(r, r.i("type", 0), true)));
        on("GET api/v1/habit/listByMe", true, r -> {
            List<Object> l = new ArrayList<>();
            for (Habit h : r.me().habits.values()) l.add(habit(Store.find("habits", "habitId", h.id), r.me()));
            return l;
        });
        on("POST api/v1/habit/addPersonalHabit", true, r -> {
            JsonObject x = Store.find("habits", "habitId", r.need("habitId"));
            int count = r.i("count", 1), cycle = r.i("cycle", 0);
            if (count < 1 || count > 20) throw new Fail(400, "每日次数不正确");
            boolean ok = cycle == 0;
            for (JsonElement c : x.getAsJsonArray("cycle")) ok |= c.getAsInt() == cycle;
            if (!ok) throw new Fail(400, "周期不正确");
            Habit h = r.me().habits.computeIfAbsent(x.get("habitId").getAsString(), k -> new Habit());
            h.id = x.get("habitId").getAsString();
            h.count = count; h.cycle = cycle; h.pushTime = r.s("pushTime", "");
            if (h.added == null) h.added = f(today());
            return null;
        });
        on("POST api/v1/habit/delPersonalHabit", true, r -> {
            if (r.me().habits.remove(r.need("habitId")) == null) throw new Fail(404, "未添加该习惯");
            return null;
        });
        on("POST api/v1/habit/clockIn", true, r -> {
            Habit h = r.me().habits.get(r.need("habitId"));
            if (h == null) throw new Fail(400, "请先添加该习惯");
            int n = h.done.getOrDefault(f(today()), 0);
            if (n >= h.count) throw new Fail(400, "今天已完成打卡");
            h.done.put(f(today()), n + 1);
            return String.valueOf(streak(h));
        });
        on("GET api/v1/habits/chickenSoup/list", false, r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("moods")) {
                JsonObject x = Store.copy(e);
                int id = x.get("chickenSoupId").getAsInt();
                long likes = Store.users.values().stream().filter(u -> u.moodLikes.contains(id)).count();
                x.addProperty("like", x.get("like").getAsInt() + likes);
                x.addProperty("isLike", r.me() != null && r.me().moodLikes.contains(id));
                x.addProperty("img", Store.img("mood" + id));
                l.add(x);
            }
            return o("count", l.size(), "list", l);
        });
        on("POST api/v1/habits/chickenSoup/like", true, r -> {
            int id = Store.find("moods", "chickenSoupId", r.need("chickenSoupId")).get("chickenSoupId").getAsInt();
            if (!r.me().moodLikes.remove(id)) r.me().moodLikes.add(id);
            return null;
        });
    }

    private static boolean mode(JsonElement e, Req r) {
        int m = r.i("accountMode", 0);
        return m <= 0 || e.getAsJsonObject().get("mode").getAsInt() == m;
    }

    private static boolean visible(Q q, U me) { return me == null || !me.tipped.contains(String.valueOf(q.id)); }

    private static Q question(String id) {
        for (Q q : Store.questions) if (String.valueOf(q.id).equals(id)) return q;
        throw new Fail(404, "问题不存在或已删除");
    }

    private static A answer(Q q, String id) {
        for (A a : q.answers) if (String.valueOf(a.id).equals(id)) return a;
        throw new Fail(404, "回答不存在");
    }

    private static List<A> sorted(Q q) {
        List<A> l = new ArrayList<>(q.answers);
        l.sort(Comparator.comparingInt((A a) -> -a.likes.size()));
        return l;
    }

    /** The most liked answer is the top one. */
    private static A top(Q q) { return q.answers.isEmpty() ? null : sorted(q).get(0); }

    private static Object userInfo(String uid, boolean anon) {
        U u = Store.users.get(uid);
        return o("userId", Integer.parseInt(uid), "nickname", anon ? "匿名用户" : u == null ? "" : u.nickname, "headimg", anon || u == null ? "" : u.avatar);
    }

    private static Object answer(Q q, A a, boolean top, U me) {
        return o("id", String.valueOf(a.id), "questionId", String.valueOf(q.id), "userInfo", userInfo(a.uid, false), "content", a.content,
                "imageUrls", List.of(), "thumbsUpNum", a.likes.size(), "top", top ? 1 : 0, "thumbsUp", me != null && a.likes.contains(me.id) ? 1 : 0,
                "createTime", a.time);
    }

    private static Object questions(List<Q> all, Req r) {
        List<Object> l = new ArrayList<>();
        for (Q q : all) {
            A top = top(q);
            l.add(o("id", String.valueOf(q.id), "content", q.content, "userInfo", userInfo(q.uid, q.anon), "imageUrls", List.of(),
                    "readingNum", q.reads, "thumbsUpNum", q.likes.size(), "thumbsUp", r.me() != null && q.likes.contains(r.me().id) ? 1 : 0,
                    "answerNum", q.answers.size(), "topAnswer", top == null ? null : answer(q, top, true, r.me()), "createTime", q.time,
                    "isAnonymous", q.anon ? 1 : 0));
        }
        return Backend.paged(l, r.i("pageNum", 1), r.i("pageSize", 20), null);
    }

    private static Set<String> members(String roomId) {
        int id = Store.find("rooms", "id", roomId).get("id").getAsInt();
        return Store.rooms.computeIfAbsent(id, k -> new HashSet<>());
    }

    /** A chat room: the list form (knowledge ChatGroupResp) or the detail form (IM ChatGroupResp). */
    private static Object room(JsonObject x, boolean detail) {
        int id = x.get("id").getAsInt();
        List<Object> users = new ArrayList<>();
        for (String uid : members(String.valueOf(id))) {
            U u = Store.users.get(uid);
            if (u != null && users.size() < 5)
                users.add(o("userId", detail ? uid : Integer.parseInt(uid), "nickname", u.nickname, "name", u.nickname, "headimg", u.avatar,
                        "portraitUri", u.avatar, "roomId", id, "isAdmin", 0, "status", 0));
        }
        return o("id", detail ? String.valueOf(id) : id, "roomName", x.get("roomName").getAsString(), "roomAvatar", Store.img("room" + id),
                "roomNotice", x.get("roomNotice").getAsString(), "roomVoiceNotice", x.get("roomVoiceNotice").getAsString(), "weights", id,
                "roomPersonNum", x.get("base").getAsInt() + members(String.valueOf(id)).size(), "status", 1, "userList", users);
    }

    /** A chat message sent through the IM server: the expert's welcome, a quick reply on the user's behalf. */
    private static void im(String from, String to, String text) {
        Backend.ImServer server = Backend.im;
        if (server != null) server.deliver(from, to, text);
    }

    private static U expertUser(String id) {
        U t = Account.target(id);
        if (t.expert == null) throw new Fail(404, "该用户不是专家");
        return t;
    }

    private static Object expert(U t) {
        JsonObject x = t.expert;
        long fans = Store.users.values().stream().filter(u -> !u.deleted && u.follows.contains(t.id)).count();
        return o("id", Integer.parseInt(t.id), "userId", t.id, "expertName", t.nickname, "expertHeadimg", t.avatar, "accountMode", x.get("mode").getAsString(),
                "goodAt", x.get("goodAt").getAsString(), "area", x.get("area").getAsString(), "favorableRate", x.get("favorableRate").getAsString(),
                "personalProfile", x.get("personalProfile").getAsString(), "practicingYears", x.get("practicingYears").getAsInt(),
                "welcomeMessage", x.get("welcomeMessage").getAsString(), "fansNum", fans, "consultNum", 0, "dayFreeNum", 1, "likeNum", 0,
                "isCertification", 1, "onlineStatus", 1, "status", 1, "weights", 0);
    }

    private static List<Object> habits(Req r, int type, boolean onlyNew) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : Store.arr("habits")) {
            JsonObject x = e.getAsJsonObject();
            boolean mine = r.me() != null && r.me().habits.containsKey(x.get("habitId").getAsString());
            if ((type <= 0 || x.get("type").getAsInt() == type) && !(onlyNew && mine)) l.add(habit(x, r.me()));
        }
        return l;
    }

    /** Consecutive completed days ending today (or yesterday when today is not done yet). */
    private static int streak(Habit h) {
        LocalDate d = today();
        if (h.done.getOrDefault(f(d), 0) < h.count) d = d.minusDays(1);
        int n = 0;
        while (h.done.getOrDefault(f(d), 0) >= h.count) { n++; d = d.minusDays(1); }
        return n;
    }

    /** A HabitBean: the catalogue entry plus the user's settings and check-ins when added; its type is the
     *  content kind (0 plain, 1 video, 2 web, 3 content), the catalogue's own type is the category. */
    private static Object habit(JsonObject x, U u) {
        String id = x.get("habitId").getAsString();
        Habit h = u == null ? null : u.habits.get(id);
        List<Object> cycles = new ArrayList<>();
        for (JsonElement c : x.getAsJsonArray("cycle")) cycles.add(o("cycle", c.getAsInt(), "title", c.getAsInt() + "天"));
        Map<String, Object> m = o("habitId", id, "name", x.get("name").getAsString(), "describe", x.get("describe").getAsString(),
                "type", x.has("kind") ? x.get("kind").getAsInt() : 0, "cover", Store.img("habit" + id), "coverBackgroundColor", x.get("coverBackgroundColor").getAsString(),
                "cycle", cycles, "guide", List.of(), "follow", h != null, "customCount", false, "customImage", "", "isShowCustom", false,
                "isShowGuide", false, "url", "", "video", "", "count", h == null ? 1 : h.count, "time", x.has("time") ? x.get("time").getAsString() : "08:00:00",
                "meTime", h == null ? null : h.pushTime, "habitsRecordDateList", h == null ? List.of() : new ArrayList<>(h.done.keySet()),
                "checkIn", h != null && h.done.getOrDefault(f(today()), 0) >= h.count, "continueDays", h == null ? 0 : streak(h));
        return m;
    }
}
