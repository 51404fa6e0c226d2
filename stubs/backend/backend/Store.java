/*
 * State of the backend stand-in (stubs/backend), for runs and tests on this machine: users, their tokens and
 * everything they record, kept in memory; plus the content catalogue loaded from content.json (classpath resource).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Store {
    static JsonObject C;
    static String base;
    static final Map<String, U> users = new LinkedHashMap<>();
    static final Map<String, String> tokens = new HashMap<>(), phones = new HashMap<>(), thirds = new HashMap<>(), sms = new HashMap<>();
    static final Map<String, byte[]> objects = new HashMap<>();
    static final List<Q> questions = new ArrayList<>();
    static final Map<Integer, Set<String>> rooms = new HashMap<>();
    static final SecureRandom rnd = new SecureRandom();
    static int seq;

    private Store() {}

    static final class U {
        String id, phone = "", nickname, avatar = "";
        int gender = 2, mode = 1, avgDays = 5, cycle = 28, role;
        boolean deleted, reportRead;
        JsonObject expert;
        Integer remindDays, remindHours;
        final List<Period> periods = new ArrayList<>();
        final TreeMap<String, Map<Integer, Rec>> days = new TreeMap<>();
        final List<Paper> papers = new ArrayList<>();
        final List<Preg> pregs = new ArrayList<>();
        final Map<Integer, String> examDates = new HashMap<>(), binds = new TreeMap<>();
        final Map<String, Integer> push = new HashMap<>();
        final Map<String, Habit> habits = new LinkedHashMap<>();
        final Set<String> follows = new HashSet<>(), tipped = new HashSet<>(), claimed = new HashSet<>();
        final Set<Integer> moodLikes = new HashSet<>();
        final List<Map<String, Object>> trees = new ArrayList<>(), leaves = new ArrayList<>(), orders = new ArrayList<>(), notes = new ArrayList<>();
    }

    static final class Period { int id; LocalDate start, end; }
    static final class Rec { List<String> ids; String remake; }
    static final class Paper { long id; int code; String time; }
    static final class Preg { int id; String birth, stop; }
    static final class Habit { String id, pushTime; int count, cycle; String added; final TreeMap<String, Integer> done = new TreeMap<>(); }
    static final class Q { int id, mode, reads; String uid, content, time; boolean anon; final Set<String> likes = new HashSet<>(); final List<A> answers = new ArrayList<>(); }
    static final class A { int id; String uid, content, time; final Set<String> likes = new HashSet<>(); }

    /**
     * The OSS endpoint handed to the app: this server by host name. The OSS SDK addresses an IP endpoint path-style with
     * a Host header taken from ClientConfiguration.setIpWithHeader, which the app never sets (its real endpoints are
     * names); a name it addresses as a bucket's own domain: objects at /<key>.
     */
    static String ossBase() { return base.replace("://127.0.0.1:", "://localhost:"); }

    static void load(String b) {
        base = b;
        try (InputStream in = Store.class.getResourceAsStream("content.json")) {
            if (in == null) throw new IllegalStateException("backend/content.json is not on the classpath");
            C = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", b)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        reset();
    }

    /** Empties all state, then adds the content's experts as users and its sample questions. */
    static void reset() {
        Content.VIEWS.clear();
        users.clear(); tokens.clear(); phones.clear(); thirds.clear(); sms.clear(); objects.clear(); questions.clear(); rooms.clear();
        seq = 1000;
        for (JsonElement e : arr("experts")) {
            JsonObject x = e.getAsJsonObject();
            U u = new U();
            u.id = x.get("userId").getAsString();
            u.nickname = x.get("nickname").getAsString();
            u.avatar = base + "/img/expert" + u.id + ".png";
            u.role = 1;
            u.expert = x;
            users.put(u.id, u);
        }
        for (JsonElement e : arr("questions")) {
            JsonObject x = e.getAsJsonObject();
            Q q = question(x.get("userId").getAsString(), x.get("mode").getAsInt(), x.get("content").getAsString(), false);
            for (JsonElement a : x.getAsJsonArray("answers"))
                q.answers.add(answer(a.getAsJsonObject().get("userId").getAsString(), a.getAsJsonObject().get("content").getAsString()));
        }
    }

    static Q question(String uid, int mode, String content, boolean anon) {
        Q q = new Q();
        q.id = ++seq; q.uid = uid; q.mode = mode; q.content = content; q.anon = anon; q.time = now();
        questions.add(0, q);
        return q;
    }

    static A answer(String uid, String content) {
        A a = new A();
        a.id = ++seq; a.uid = uid; a.content = content; a.time = now();
        return a;
    }

    static U byToken(String t) {
        U u = t == null ? null : users.get(tokens.get(t));
        return u == null || u.deleted ? null : u;
    }

    static U newUser(String phone) {
        U u = new U();
        u.id = String.valueOf(10000 + users.size() + 1);
        while (users.containsKey(u.id)) u.id = String.valueOf(Integer.parseInt(u.id) + 1);
        u.phone = phone == null ? "" : phone;
        u.nickname = "用户" + (phone == null || phone.length() < 4 ? u.id : phone.substring(phone.length() - 4));
        if (phone != null) { phones.put(phone, u.id); u.binds.put(2, phone); }
        users.put(u.id, u);
        return u;
    }

    static String token(U u) {
        String t = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        tokens.put(t, u.id);
        return t;
    }

    static JsonArray arr(String k) { return C.getAsJsonArray(k); }

    /** The content entry of list `k` whose field `f` equals `v`. */
    static JsonObject find(String k, String f, String v) {
        for (JsonElement e : arr(k)) if (e.getAsJsonObject().get(f).getAsString().equals(v)) return e.getAsJsonObject();
        throw new Backend.Fail(404, "内容不存在");
    }

    static JsonObject copy(JsonElement e) { return e.getAsJsonObject().deepCopy(); }

    static String f(LocalDate d) { return d.toString(); }

    static LocalDate d(String s) { return LocalDate.parse(s.trim().length() > 10 ? s.trim().substring(0, 10) : s.trim()); }

    static LocalDate today() { return LocalDate.now(); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String img(String name) { return base + "/img/" + name + ".png"; }
}
