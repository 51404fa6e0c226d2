/*
 * Record side of the backend stand-in (stubs/backend), for runs and tests on this machine: periods (period/dot, list,
 * forecast), day records (physiological/singleDot, info, getListByRange), ovulation papers, pregnancy and its checks,
 * the user's mode/cycle settings, home reminders and the analyses, all computed from what the user stored.
 */
package backend;

import static backend.Backend.o;
import static backend.Backend.on;
import static backend.Store.d;
import static backend.Store.f;
import static backend.Store.today;

import backend.Backend.Fail;
import backend.Backend.Req;
import backend.Store.Paper;
import backend.Store.Period;
import backend.Store.Preg;
import backend.Store.Rec;
import backend.Store.U;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Health {
    /** Conception chance (%) by days from the ovulation day, -5..+4. */
    private static final int[] CHANCE = {10, 15, 20, 27, 31, 33, 15, 8, 5, 3};

    private Health() {}

    static void register() {
        on("POST api/v1/period/dot", true, Health::dot);
        on("GET api/v1/period/list", true, r -> periodList(r.me()));
        on("GET api/v1/period/forecast", true, r -> homePages(r.me()));
        on("GET api/v1/period/reset", true, r -> { r.me().periods.clear(); r.me().avgDays = 5; r.me().cycle = 28; r.me().reportRead = false; return null; });
        on("POST api/v1/period/obReset", true, r -> { r.me().notes.add(o("obReset", r.q, "time", Store.now())); return null; });
        on("POST api/v1/user/setting", true, Health::setting);
        on("POST api/v1/physiological/singleDot", true, Health::singleDot);
        on("GET api/v1/physiological/info", false, Health::dayInfo);
        on("GET api/v1/physiological/getListByRange", true, Health::month);
        on("POST api/v1/ovulation/save", true, r -> {
            int code = Integer.parseInt(r.need("paperCode"));
            String t = r.need("testTime").replace('T', ' ');
            if (code < 1 || code > 8) throw new Fail(400, "试纸结果不正确");
            d(t);
            Paper p = new Paper();
            p.id = ++Store.seq; p.code = code; p.time = t;
            r.me().papers.add(p);
            return p.id;
        });
        on("GET api/v1/ovulation/rangList", true, Health::papers);
        on("DELETE api/v1/ovulation/remove/*", true, r -> {
            if (!r.me().papers.removeIf(p -> String.valueOf(p.id).equals(r.tail))) throw new Fail(404, "记录不存在");
            return null;
        });
        on("GET api/v1/pregnant/info", true, Health::pregnantInfo);
        on("PUT api/v1/pregnant/reminder-time", true, r -> {
            int days = r.i("days", 1), hours = r.i("hours", 9);
            if (days < -1 || days > 30 || hours < 0 || hours > 23) throw new Fail(400, "提醒时间不正确");  // -1: no reminder
            r.me().remindDays = days; r.me().remindHours = hours;
            return o("days", days, "hours", hours);
        });
        on("POST api/v1/pregnant/update-occurDate", true, r -> {
            int id = r.i("prenatalExaminationId", -1);
            Store.find("examinations", "prenatalExaminationId", String.valueOf(id));
            String date = f(d(r.need("occurDate")));
            r.me().examDates.put(id, date);
            return o("occurDate", date, "position", -1);
        });
        on("POST api/v1/pregnant/update-birthDate", true, r -> { preg(r).birth = f(d(r.need("birthDate"))); return o("pregnantId", preg(r).id); });
        on("POST api/v1/pregnant/stop-birthDate", true, r -> {
            String b = r.s("birthDate");
            preg(r).stop = b == null || b.isBlank() ? f(today()) : f(d(b));
            return o("pregnantId", preg(r).id);
        });
        on("POST api/v1/pregnant/delete", true, r -> { r.me().pregs.remove(preg(r)); return o(); });
        on("GET api/v1/remind", true, r -> reminds(r.me()));
        on("GET api/v1/show-report", true, r -> { r.me().reportRead = true; return ""; });
        on("GET api/v1/home/analyse", true, r -> analyse(r.me()));
        on("GET api/v1/home/analyse-love-info", true, r -> loveInfo(r.me()));
        on("GET api/v1/home/analyse-love-history", true, r -> {
            List<Object> l = new ArrayList<>();
            for (String day : r.me().days.descendingKeySet())
                if (r.me().days.get(day).containsKey(300)) l.add(o("makeLoveDate", day, "physiologicalPeriod", phase(r.me(), d(day))));
            return Backend.paged(l, r.i("pageNum", 1), r.i("pageSize", 20), null);
        });
        on("GET api/v1/home/analyse-period-all", true, r -> {
            List<Period> ps = ps(r.me());
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < ps.size(); i++) {
                Period p = ps.get(i);
                long cyc = i + 1 < ps.size() ? days(p.start, ps.get(i + 1).start) : Math.max(days(p.start, today()) + 1, days(p.start, p.end) + 1);
                l.add(o("periodId", p.id, "periodStart", f(p.start), "periodEnd", f(p.end), "averageDays", days(p.start, p.end) + 1, "cycleDays", cyc));
            }
            return l;
        });
        on("GET api/v1/home/analyse-period-info", true, Health::periodInfo);
    }

    static List<Period> ps(U u) {
        u.periods.sort(Comparator.comparing(p -> p.start));
        return u.periods;
    }

    static long days(LocalDate a, LocalDate b) { return ChronoUnit.DAYS.between(a, b); }

    static Preg active(U u) {
        for (int i = u.pregs.size() - 1; i >= 0; i--) if (u.pregs.get(i).stop == null) return u.pregs.get(i);
        return null;
    }

    private static Preg preg(Req r) {
        for (Preg p : r.me().pregs) if (p.id == r.i("pregnantId", -1)) return p;
        throw new Fail(404, "孕期记录不存在");
    }

    private static Period period(U u, String id) {
        for (Period p : u.periods) if (String.valueOf(p.id).equals(id)) return p;
        return null;
    }

    /** Adds or moves a period; opsType 1 deletes one. Periods may not overlap or run over 15 days. */
    private static Object dot(Req r) {
        U u = r.me();
        String id = r.s("periodId");
        Period p = id == null || id.isBlank() || id.equals("0") ? null : period(u, id);
        if ("1".equals(r.s("opsType", "0"))) {
            if (p == null) throw new Fail(404, "经期不存在");
            u.periods.remove(p);
        } else {
            if (id != null && !id.isBlank() && !id.equals("0") && p == null) throw new Fail(404, "经期不存在");
            addPeriod(u, p, d(r.need("startDate")), d(r.need("endDate")));
        }
        u.reportRead = false;
        return null;
    }

    static void addPeriod(U u, Period p, LocalDate s, LocalDate e) {
        if (e.isBefore(s)) throw new Fail(400, "结束日期不能早于开始日期");
        if (days(s, e) >= 15) throw new Fail(400, "经期不能超过15天");
        for (Period q : u.periods)
            if (q != p && !e.isBefore(q.start) && !s.isAfter(q.end)) throw new Fail(400, "与已记录的经期重叠");
        if (p == null) {
            p = new Period();
            p.id = ++Store.seq;
            u.periods.add(p);
        }
        p.start = s;
        p.end = e;
    }

    /** Mode, period length and cycle (JSON or form); mode 3 with a birth date opens a pregnancy. Periods are recorded through period/dot. */
    private static Object setting(Req r) {
        U u = r.me();
        int mode = r.i("mode", u.mode), avg = r.i("customPeriodAverageDays", u.avgDays);
        int cycle = r.i("customPeriodCycleDay", r.i("customPeriodCycleDays", u.cycle));
        if (mode < 1 || mode > 3 || avg < 2 || avg > 15 || cycle < 15 || cycle > 90) throw new Fail(400, "设置不正确");
        u.mode = mode; u.avgDays = avg; u.cycle = cycle;
        String birth = r.s("birthDate");
        if (mode == 3 && birth != null && !birth.isBlank()) {
            Preg p = active(u);
            if (p == null) {
                p = new Preg();
                p.id = ++Store.seq;
                u.pregs.add(p);
            }
            p.birth = f(d(birth));
        }
        Preg p = active(u);
        return o("pregnantId", p == null ? 0 : p.id);
    }

    /** Next cycle start after recorded period i: the next record, or start + cycle. */
    private static LocalDate next(U u, int i) {
        List<Period> l = ps(u);
        return i + 1 < l.size() ? l.get(i + 1).start : l.get(i).start.plusDays(u.cycle);
    }

    /** A PeriodBean: ovulation 14 days before the next start, fertile window -5..+4, pre-period the last 7 days. */
    private static Map<String, Object> bean(int id, LocalDate s, LocalDate e, LocalDate n) {
        LocalDate ov = n.minusDays(14), mEnd = ov.minusDays(6);
        boolean move = !mEnd.isBefore(e.plusDays(1));
        return o("periodId", id, "periodStart", f(s), "periodEnd", f(e), "prePeriodStart", f(n.minusDays(7)), "prePeriodEnd", f(n.minusDays(1)),
                "ovulation", f(ov), "ovulationPeriodStart", f(ov.minusDays(5)), "ovulationPeriodEnd", f(ov.plusDays(4)),
                "beautyGoldenWeekStart", f(e.plusDays(1)), "beautyGoldenWeekEnd", f(e.plusDays(7)),
                "movementGoldenWeekStart", move ? f(e.plusDays(1)) : "", "movementGoldenWeekEnd", move ? f(mEnd) : "",
                "averageDays", days(s, e) + 1, "cycleDays", days(s, n));
    }

    /** Up to three predicted periods after the last record (none while pregnant); those wholly past are skipped. */
    private static List<Map<String, Object>> forecast(U u) {
        List<Map<String, Object>> l = new ArrayList<>();
        List<Period> ps = ps(u);
        if (ps.isEmpty() || (u.mode == 3 && active(u) != null)) return l;
        LocalDate last = ps.get(ps.size() - 1).start;
        for (int k = 1; l.size() < 3 && k < 60; k++) {
            LocalDate s = last.plusDays((long) k * u.cycle), e = s.plusDays(u.avgDays - 1);
            if (!e.isBefore(today())) l.add(bean(0, s, e, s.plusDays(u.cycle)));
        }
        return l;
    }

    static Map<String, Object> periodList(U u) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Period> ps = ps(u);
        for (int i = 0; i < ps.size(); i++) list.add(bean(ps.get(i).id, ps.get(i).start, ps.get(i).end, next(u, i)));
        List<Object> pregs = new ArrayList<>();
        for (Preg p : u.pregs)
            pregs.add(o("pregnantId", p.id, "startDate", f(d(p.birth).minusDays(280)), "birthDate", p.stop != null ? p.stop : p.birth));
        return o("averageDays", u.avgDays, "cycleDays", u.cycle, "list", list, "forecast", forecast(u), "pregnantList", pregs, "total", list.size());
    }

    /** The guide's loading page: the last recorded cycle and the predicted ones as HomePageDatas. */
    private static Object homePages(U u) {
        List<Map<String, Object>> all = new ArrayList<>();
        List<Period> ps = ps(u);
        if (!ps.isEmpty()) all.add(bean(ps.get(ps.size() - 1).id, ps.get(ps.size() - 1).start, ps.get(ps.size() - 1).end, next(u, ps.size() - 1)));
        all.addAll(forecast(u));
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> b : all) {
            b.put("current", f(today()));
            b.put("lastPeriodId", String.valueOf(b.get("periodId")));
            b.put("pieChartDatas", List.of());
            l.add(b);
        }
        return l;
    }

    /** The period containing day, or null. */
    private static Period in(U u, LocalDate day) {
        for (Period p : u.periods) if (!day.isBefore(p.start) && !day.isAfter(p.end)) return p;
        return null;
    }

    /** Index of the last recorded period starting on or before day, or -1. */
    private static int cycleOf(U u, LocalDate day) {
        List<Period> ps = ps(u);
        int i = ps.size() - 1;
        while (i >= 0 && ps.get(i).start.isAfter(day)) i--;
        return i;
    }

    private static String phase(U u, LocalDate day) {
        int i = cycleOf(u, day);
        if (i < 0) return "安全期";
        if (!day.isAfter(ps(u).get(i).end)) return "月经期";
        long k = days(next(u, i).minusDays(14), day);
        return k == 0 ? "排卵日" : k >= -5 && k <= 4 ? "易孕期" : "安全期";
    }

    private static int chance(U u, LocalDate day) {
        int i = cycleOf(u, day);
        if (i < 0) return 0;
        if (!day.isAfter(ps(u).get(i).end)) return 1;
        long k = days(next(u, i).minusDays(14), day);
        return k >= -5 && k <= 4 ? CHANCE[(int) k + 5] : 3;
    }

    private static JsonObject state(int type) {
        for (JsonElement e : Store.arr("states")) if (e.getAsJsonObject().get("type").getAsInt() == type) return e.getAsJsonObject();
        throw new Fail(400, "记录类型不正确");
    }

    private static List<Object> items(com.google.gson.JsonArray a, int type, Rec rec) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : a) {
            String id = e.getAsJsonArray().get(0).getAsString();
            boolean on = rec != null && (rec.ids.contains(id) || type == 500 || type == 600);
            l.add(o("physiologicalStateId", Integer.parseInt(id), "name", e.getAsJsonArray().get(1).getAsString(),
                    "cover", Store.img("s" + id), "selectCover", Store.img("s" + id + "_on"), "isRecord", on, "isChecked", on,
                    "remake", rec == null ? "" : rec.remake, "remakeFlag", rec != null && !rec.remake.isEmpty()));
        }
        return l;
    }

    /** A HealthBean of one record type with the day's record marked. */
    private static Map<String, Object> healthBean(int type, Rec rec) {
        JsonObject st = state(type);
        Map<String, Object> b = o("type", type, "typeName", st.get("name").getAsString(), "icon", Store.img("t" + type),
                "check", rec == null ? 0 : 1, "isSelect", rec != null, "list", List.of(), "symptoms", List.of());
        if (st.has("groups")) {
            List<Object> g = new ArrayList<>();
            for (JsonElement e : st.getAsJsonArray("groups"))
                g.add(o("title", e.getAsJsonObject().get("title").getAsString(), "list", items(e.getAsJsonObject().getAsJsonArray("items"), type, rec)));
            b.put("symptoms", g);
        } else b.put("list", items(st.getAsJsonArray("items"), type, rec));
        return b;
    }

    /** Sets one type's record of a day to the ids/remark sent; none of either clears it. */
    private static Object singleDot(Req r) {
        U u = r.me();
        String day = f(d(r.need("date")));
        int type = Integer.parseInt(r.need("type"));
        JsonObject st = state(type);
        List<String> ids = r.list("physiologicalStateIds");
        String known = st.toString();
        for (String id : ids) if (!known.contains("[" + id + ",")) throw new Fail(400, "记录项不正确: " + id);
        String remake = r.s("remake", "").trim();
        if ((type == 500 || type == 600) && !remake.isEmpty()) {
            double v = Double.parseDouble(remake);
            if (v <= 0 || v > (type == 500 ? 45 : 300)) throw new Fail(400, "数值不正确");
        }
        Map<Integer, Rec> recs = u.days.computeIfAbsent(day, k -> new TreeMap<>());
        if (ids.isEmpty() && remake.isEmpty()) recs.remove(type);
        else {
            Rec rec = new Rec();
            rec.ids = ids; rec.remake = remake;
            recs.put(type, rec);
        }
        if (recs.isEmpty()) u.days.remove(day);
        return null;
    }

    private static Object dayInfo(Req r) {
        U u = r.me();
        LocalDate day = d(r.need("date"));
        Map<Integer, Rec> recs = u == null ? Map.of() : u.days.getOrDefault(f(day), Map.of());
        Map<String, Object> aunt = o("type", 10, "typeName", "大姨妈来了", "icon", Store.img("t10"), "isSelect", u != null && in(u, day) != null, "list", List.of());
        List<Object> def = new ArrayList<>(List.of(aunt));
        for (int t : new int[]{300, 700, 400, 500, 600}) def.add(healthBean(t, recs.get(t)));
        List<Object> papers = new ArrayList<>();
        if (u != null) for (Paper p : u.papers) if (p.time.startsWith(f(day))) papers.add(o("paperCode", p.code, "testTime", p.time, "id", p.id));
        return o("default", def, "period", List.of(healthBean(100, recs.get(100)), healthBean(200, recs.get(200))),
                "pregnancyPre", o("type", 20, "typeName", "排卵试纸", "list", List.of(), "ovulationPapers", papers),
                "pregnant", o("type", 30, "typeName", "孕期产检", "list", List.of()),
                "physiologicalStateDescribe", Store.C.get("describe"));
    }

    /** Record types per day for the month of `date`: {"yyyy-MM-dd": {"types": [...]}}. */
    private static Object month(Req r) {
        String ym = f(d(r.need("date"))).substring(0, 7);
        Map<String, Object> m = new TreeMap<>();
        r.me().days.forEach((day, recs) -> { if (day.startsWith(ym)) m.put(day, o("date", day, "types", new ArrayList<>(recs.keySet()))); });
        return m;
    }

    /** Papers of the cycle containing `date` (its start to the day before the next), else of that month. */
    private static Object papers(Req r) {
        U u = r.me();
        LocalDate day = d(r.need("date"));
        int i = cycleOf(u, day);
        LocalDate s = i < 0 ? day.withDayOfMonth(1) : ps(u).get(i).start, e = i < 0 ? day.withDayOfMonth(day.lengthOfMonth()) : next(u, i).minusDays(1);
        List<Object> l = new ArrayList<>();
        u.papers.stream().sorted(Comparator.comparing((Paper p) -> p.time).reversed()).forEach(p -> {
            LocalDate t = d(p.time);
            if (!t.isBefore(s) && !t.isAfter(e)) l.add(o("paperCode", p.code, "testTime", p.time, "id", p.id));
        });
        return o("ovulationPapers", l, "periodStart", i < 0 ? null : f(s), "periodEnd", i < 0 ? null : f(e));
    }

    private static Object pregnantInfo(Req r) {
        U u = r.me();
        Preg p = active(u);
        if (p == null) throw new Fail(404, "暂无孕期信息");
        LocalDate start = d(p.birth).minusDays(280);
        List<Object> ex = new ArrayList<>();
        for (JsonElement e : Store.arr("examinations")) {
            JsonObject x = Store.copy(e);
            int id = x.get("prenatalExaminationId").getAsInt();
            x.addProperty("userDefined", 0);
            x.addProperty("occurDate", u.examDates.getOrDefault(id, f(start.plusWeeks(x.get("preWeek").getAsInt()))));
            ex.add(x);
        }
        return o("prenatalId", p.id, "timestamp", System.currentTimeMillis(), "startDate", f(start), "birthDate", p.birth, "examinations", ex,
                "days", u.remindDays, "hours", u.remindHours);
    }

    /** Home reminders worked out from the records: period day without flow/pain, updated report, habits not done. */
    private static Object reminds(U u) {
        JsonObject t = Store.C.getAsJsonObject("reminds");
        List<Object> l = new ArrayList<>();
        Period p = in(u, today());
        Map<Integer, Rec> recs = u.days.getOrDefault(f(today()), Map.of());
        if (p != null && !recs.containsKey(100) && !recs.containsKey(200)) l.add(remind(t, "periodPhysiological", days(p.start, today()) + 1));
        if (!u.periods.isEmpty() && !u.reportRead) l.add(remind(t, "healthAnalysisReport", 0));
        long open = u.habits.values().stream().filter(h -> h.done.getOrDefault(f(today()), 0) < Math.max(h.count, 1)).count();
        if (open > 0) l.add(remind(t, "notDoneHabit", open));
        return o("reminds", l);
    }

    private static Object remind(JsonObject t, String type, long n) {
        com.google.gson.JsonArray a = t.getAsJsonArray(type);
        return o("remindType", type, "remind", String.format(a.get(0).getAsString(), n), "buttonTitle", a.get(1).getAsString(), "linkUrl", a.get(2).getAsString());
    }

    private static List<Object> chart(U u, int type) {
        List<Object> l = new ArrayList<>();
        for (LocalDate x = today().minusDays(29); !x.isAfter(today()); x = x.plusDays(1)) {
            Rec rec = u.days.getOrDefault(f(x), Map.of()).get(type);
            if (rec != null && !rec.remake.isEmpty()) l.add(o("date", f(x), "value", rec.remake));
        }
        return l;
    }

    /** Health analysis of the last cycle: deviation of start and length, love count, chance, temperature and weight. */
    private static Object analyse(U u) {
        List<Period> ps = ps(u);
        Map<String, Object> a = o("periodId", 0, "isPeriod", ps.isEmpty() ? 0 : 1, "inPeriod", 0, "periodStartDays", 0, "periodAverageDays", 0,
                "loveTotalTime", 0, "easyLoveTime", 0, "pregnancyProbability", 0, "lastPeriodAverageDays", 0, "lastPeriodStartDate", "", "lastPeriodCycleEndDate", "");
        long day = 0;
        if (!ps.isEmpty()) {
            Period last = ps.get(ps.size() - 1);
            boolean on = in(u, today()) == last;
            int loves = 0, easy = 0, best = 0;
            for (LocalDate x = last.start; !x.isAfter(today()); x = x.plusDays(1))
                if (u.days.getOrDefault(f(x), Map.of()).containsKey(300)) {
                    loves++;
                    int c = chance(u, x);
                    if (c > 5) easy++;
                    best = Math.max(best, c);
                }
            a.putAll(o("periodId", last.id, "inPeriod", on ? 1 : 0, "loveTotalTime", loves, "easyLoveTime", easy, "pregnancyProbability", best,
                    "lastPeriodAverageDays", days(last.start, last.end) + 1, "lastPeriodStartDate", f(last.start),
                    "lastPeriodCycleEndDate", f(last.start.plusDays(u.cycle - 1))));
            if (ps.size() > 1) {
                long gap = days(ps.get(ps.size() - 2).start, last.start);
                a.put("periodStartDays", gap - u.cycle);
                a.put("periodAverageDays", u.cycle - gap);
            }
            if (on) a.put("periodAverageDays", 999);
            day = Math.min(days(last.start, today()) + 1, u.cycle);
        }
        return o("healthAnalyse", a, "cycleDays", u.cycle, "days", Math.max(day, 0), "temperature", chart(u, 500), "weight", chart(u, 600));
    }

    private static Object loveInfo(U u) {
        List<Object> l = new ArrayList<>();
        List<Period> ps = ps(u);
        if (!ps.isEmpty()) {
            LocalDate s = ps.get(ps.size() - 1).start, e = s.plusDays(u.cycle - 1);
            for (LocalDate x = s; !x.isAfter(e) && !x.isAfter(today()); x = x.plusDays(1))
                if (u.days.getOrDefault(f(x), Map.of()).containsKey(300)) l.add(o("makeLoveDate", f(x), "pregnancyProbability", chance(u, x)));
        }
        return o("records", l);
    }

    /** One period's analysis from its flow (100) and pain (200) records. */
    private static Object periodInfo(Req r) {
        U u = r.me();
        Period p = period(u, r.need("periodId"));
        if (p == null) throw new Fail(404, "经期不存在");
        List<Period> ps = ps(u);
        int i = ps.indexOf(p);
        boolean on = !today().isBefore(p.start) && !today().isAfter(p.end);
        int len = on ? 999 : (int) days(p.start, p.end) + 1, flow = 0, flows = 0, pain = -1;
        for (LocalDate x = p.start; !x.isAfter(p.end); x = x.plusDays(1)) {
            Map<Integer, Rec> recs = u.days.getOrDefault(f(x), Map.of());
            if (recs.containsKey(100) && !recs.get(100).ids.isEmpty()) { flow += Integer.parseInt(recs.get(100).ids.get(0)) - 131; flows++; }
            if (recs.containsKey(200) && !recs.get(200).ids.isEmpty()) pain = Math.max(pain, Integer.parseInt(recs.get(200).ids.get(0)) - 134);
        }
        String vol = flows == 0 ? "未记录" : flow * 2 < -flows ? "偏少" : flow * 2 > flows ? "偏多" : "正常";
        String painText = pain < 0 ? "未记录" : new String[]{"无痛", "轻度", "中度", "重度"}[Math.min(pain, 3)];
        boolean hard = pain >= 2, abn = (len != 999 && (len < 3 || len > 7)) || vol.equals("偏少") || vol.equals("偏多");
        int type = hard && abn ? 1 : hard ? 2 : abn ? 4 : pain == 1 ? 3 : flows == 0 && pain < 0 ? 0 : 5;
        String title = new String[]{"本次经期记录较少", "经期有异常，痛经明显", "痛经较明显", "轻微痛经", "经期有异常", "本次经期很正常"}[type];
        long startDays = i > 0 ? days(ps.get(i - 1).start, p.start) - u.cycle : 0;
        return o("title", title, "periodStartDays", startDays, "periodAverageDays", len, "dysmenorrheaText", painText, "volumeText", vol, "titleType", type);
    }
}
