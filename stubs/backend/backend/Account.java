/*
 * Account side of the backend stand-in (stubs/backend), for runs and tests on this machine: a plain sign-in (the SMS
 * code is printed, not sent), tokens, profile, bindings, push switches, follows, feedback, expert orders (never paid
 * here) and the OSS token that points uploads back at this server.
 */
package backend;

import static backend.Backend.o;
import static backend.Backend.on;

import backend.Backend.Fail;
import backend.Backend.Req;
import backend.Store.Preg;
import backend.Store.U;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Account {
    private static final String[] THIRD = {"", "", "手机", "QQ用户", "微信用户", "微博用户"};
    private static final long PAY_MS = 15 * 60 * 1000L;

    private Account() {}

    static void register() {
        on("POST api/v2/login/sms", false, r -> {
            String phone = phone(r.need("phone"));
            String code = String.format("%04d", Store.rnd.nextInt(10000));
            Store.sms.put(phone, code);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return "";
        });
        on("POST api/v2/login", false, Account::login);
        on("POST api/v1/user/reportUuid", false, r -> null);
        on("GET api/v1/user/info", false, r -> userInfo(r));
        on("PUT api/v1/user/nickname", true, r -> {
            String n = r.need("nickName");
            if (n.length() > 16) throw new Fail(400, "昵称最多16个字");
            r.me().nickname = n;
            return null;
        });
        on("PUT api/v1/user/gender", true, r -> {
            int g = Integer.parseInt(r.need("gender"));
            if (g < 0 || g > 2) throw new Fail(400, "性别不正确");
            r.me().gender = g;
            return null;
        });
        on("PUT api/v1/user/head-img", true, r -> { r.me().avatar = r.need("imgUrl"); return null; });
        on("POST api/v1/user/log-off", true, r -> {
            U u = r.me();
            u.deleted = true;
            Store.tokens.values().removeIf(u.id::equals);
            Store.phones.values().removeIf(u.id::equals);
            Store.thirds.values().removeIf(u.id::equals);
            return null;
        });
        on("GET api/v1/user/binding-info", true, r -> {
            List<Object> l = new ArrayList<>();
            r.me().binds.forEach((t, key) -> l.add(o("id", t, "bindingType", t, "nickname", t == 2 ? key : THIRD[t])));
            return o("infos", l);
        });
        on("POST api/v1/user/binding", true, Account::bind);
        on("POST api/v1/user/unbound", true, r -> {
            U u = r.me();
            int t = r.i("bindingType", 0);
            if (!u.binds.containsKey(t)) throw new Fail(400, "未绑定该账号");
            if (u.binds.size() <= 1) throw new Fail(400, "至少保留一种登录方式");
            String key = u.binds.remove(t);
            if (t == 2) { Store.phones.remove(key); u.phone = ""; } else Store.thirds.remove(t + ":" + key);
            return null;
        });
        on("GET api/v1/user/verify-phone", true, r -> {
            String phone = phone(r.need("phone"));
            if (!phone.equals(r.me().phone)) throw new Fail(400, "手机号与当前账号不一致");
            code(phone, r.need("verificationCode"));
            return null;
        });
        on("GET api/v1/user/push/list", true, r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("pushItems")) {
                String flag = e.getAsJsonObject().get("flag").getAsString();
                l.add(o("pushState", r.me().push.getOrDefault(flag, 1), "title", e.getAsJsonObject().get("title").getAsString(), "flag", flag));
            }
            return l;
        });
        on("POST api/v1/user/push/setting", true, r -> {
            String flag = r.need("pushFlag");
            Store.find("pushItems", "flag", flag);
            int s = Integer.parseInt(r.need("pushState"));
            if (s != 0 && s != 1) throw new Fail(400, "开关状态不正确");
            r.me().push.put(flag, s);
            return null;
        });
        on("POST api/v1/user/focus", true, r -> {
            U t = target(r.need("focusUserId"));
            if (t == r.me()) throw new Fail(400, "不能关注自己");
            if ("1".equals(r.need("type"))) r.me().follows.add(t.id); else r.me().follows.remove(t.id);
            return "";
        });
        on("GET api/v1/user/focus/type", false, r -> {
            boolean on = r.me() != null && r.me().follows.contains(r.need("focusUserId"));
            return o("type", on ? 1 : 0, "desc", on ? "已关注" : "关注");
        });
        on("GET api/v1/leave-message/common-list", false, r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("faq")) {
                JsonObject x = Store.copy(e);
                x.add("nickname", Store.C.getAsJsonObject("config").getAsJsonObject("leaveMessage").get("leaveMessageReplyer"));
                x.addProperty("leaveMessageDate", "2023-01-01 09:00:00");
                x.addProperty("replyMessageDate", "2023-01-01 09:00:00");
                l.add(x);
            }
            return Backend.paged(l, r.i("pageNum", 1), r.i("pageSize", 20), null);
        });
        on("GET api/v1/leave-message/history-list", true, r -> Backend.paged(r.me().leaves, r.i("pageNum", 1), r.i("pageSize", 20), null));
        on("POST api/v1/leave-message/insert", true, r -> leave(r.me(), r.need("leaveMessage"), r.s("accountMode")));
        on("POST api/v2/other/feedback/add", true, r -> leave(r.me(), r.need("msg"), r.s("phone")));
        on("GET imchat/chatExpertPrice", false, r -> {
            U t = target(r.need("userId"));
            if (t.expert == null) throw new Fail(404, "该用户不是专家");
            List<Object> online = new ArrayList<>(), voice = new ArrayList<>();
            for (JsonElement e : t.expert.getAsJsonArray("prices")) {
                JsonObject x = Store.copy(e);
                x.addProperty("userId", t.id);
                ("1".equals(x.get("chatType").getAsString()) ? online : voice).add(x);
            }
            return o("onlineList", online, "voiceList", voice);
        });
        on("POST user/place-order", true, Account::placeOrder);
        on("GET user/pay-order", true, r -> advance(order(r, r.need("id"))));
        on("PUT user/cancel-order", true, r -> {
            Map<String, Object> od = order(r, r.need("id"));
            if (!Integer.valueOf(1).equals(od.get("status"))) throw new Fail(400, "订单无法取消");
            od.put("status", 2);
            return null;
        });
        on("GET user/order/list", true, r -> {
            int st = r.i("status", 0);
            List<Object> l = new ArrayList<>();
            for (int i = r.me().orders.size() - 1; i >= 0; i--) {
                Map<String, Object> od = fresh(r.me().orders.get(i));
                if (st == 0 || od.get("status").equals(st)) l.add(od);
            }
            return o("pageNum", r.i("pageNum", 1), "result", Backend.page(l, r.i("pageNum", 1), 20), "total", l.size());
        });
        on("GET user/order/detail", true, r -> order(r, r.need("id")));
        on("GET api/v2/oss/token", true, r -> o("accessKeyId", "local-key", "accessKeySecret", "local-secret", "token", Long.toHexString(Store.rnd.nextLong()),
                "endpoint", Store.ossBase(), "path", "health-image", "expiration", System.currentTimeMillis() + 3600_000L));
    }

    private static String phone(String p) {
        if (!p.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        return p;
    }

    private static void code(String phone, String code) {
        if (!code.equals(Store.sms.get(phone))) throw new Fail(400, "验证码错误");
        Store.sms.remove(phone);
    }

    /** loginType 1 one-tap token, 2 phone + SMS code, 3 QQ / 4 WeChat / 5 Weibo (openId, code or accessToken as identity). */
    private static Object login(Req r) {
        int type = r.i("loginType", 0);
        String phone = null, key = null;
        if (type == 1) {
            String t = r.need("flashToken");
            phone = t.matches("1\\d{10}") ? t : "139" + String.format("%08d", Math.floorMod(t.hashCode(), 100_000_000));
        } else if (type == 2) {
            phone = phone(r.need("phone"));
            code(phone, r.need("verificationCode"));
        } else if (type >= 3 && type <= 5) {
            key = r.s("openId", r.s("code", r.s("accessToken")));
            if (key == null || key.isBlank()) throw new Fail(400, "授权失败");
        } else throw new Fail(400, "不支持的登录方式");
        U u = Store.users.get(phone != null ? Store.phones.get(phone) : Store.thirds.get(type + ":" + key));
        boolean isNew = u == null;
        if (isNew) {
            u = Store.newUser(phone);
            if (key != null) { u.binds.put(type, key); Store.thirds.put(type + ":" + key, u.id); }
        }
        Preg p = Health.active(u);
        return o("token", Store.token(u), "userId", u.id, "isPeriod", !u.periods.isEmpty(), "isNewUser", isNew, "phone", u.phone,
                "mode", u.mode, "customPeriodAverageDays", u.avgDays, "customPeriodCycleDays", u.cycle, "birthDate", p == null ? "" : p.birth,
                "pregnantId", p == null ? 0 : p.id, "nickname", u.nickname, "avatar", u.avatar, "gender", u.gender);
    }

    /** Phone binding (loginType 2 + SMS code, answers the phone) or a third-party one (bindingType 3..5). */
    private static Object bind(Req r) {
        U u = r.me();
        int t = r.i("bindingType", r.i("loginType", 0));
        if (t == 2) {
            String phone = phone(r.need("phone"));
            code(phone, r.need("verificationCode"));
            String owner = Store.phones.get(phone);
            if (owner != null && !owner.equals(u.id)) throw new Fail(400, "该手机号已绑定其他账号");
            if (!u.phone.isEmpty()) Store.phones.remove(u.phone);
            u.phone = phone;
            u.binds.put(2, phone);
            Store.phones.put(phone, u.id);
            return phone;
        }
        if (t < 3 || t > 5) throw new Fail(400, "不支持的绑定方式");
        String key = r.s("openId", r.s("code", r.s("accessToken")));
        if (key == null || key.isBlank()) throw new Fail(400, "授权失败");
        String owner = Store.thirds.get(t + ":" + key);
        if (owner != null && !owner.equals(u.id)) throw new Fail(400, "该账号已绑定其他用户");
        if (u.binds.containsKey(t)) Store.thirds.remove(t + ":" + u.binds.get(t));
        u.binds.put(t, key);
        Store.thirds.put(t + ":" + key, u.id);
        return THIRD[t];
    }

    static U target(String id) {
        U t = Store.users.get(id);
        if (t == null) throw new Fail(404, "用户不存在");
        if (t.deleted) throw new Fail(500202, "用户已注销");
        return t;
    }

    /** A user's page (UserBean / TeacherInfo); the caller's own when no userId is given. */
    private static Object userInfo(Req r) {
        String id = r.s("userId");
        if ((id == null || id.isBlank()) && r.me() == null) throw new Fail(401, "登录已失效，请重新登录");
        U t = target(id == null || id.isBlank() ? r.me().id : id);
        boolean self = r.me() == t;
        long fans = Store.users.values().stream().filter(x -> !x.deleted && x.follows.contains(t.id)).count();
        String ph = self || t.phone.length() < 11 ? t.phone : t.phone.substring(0, 3) + "****" + t.phone.substring(7);
        JsonObject x = t.expert;
        return o("id", Long.parseLong(t.id), "nickname", t.nickname, "phone", ph, "headImg", t.avatar,
                "area", x == null ? "" : x.get("area").getAsString(), "isCertification", t.role, "role", t.role,
                "goodAt", x == null ? "" : x.get("goodAt").getAsString(), "focusNum", t.follows.size(), "fansNum", fans, "gender", t.gender,
                "onlineStatus", t.role, "status", t.deleted ? 0 : 1);
    }

    private static Object leave(U u, String msg, String extra) {
        if (msg.length() > 500) throw new Fail(400, "留言最多500字");
        String now = Store.now();
        u.leaves.add(0, o("id", String.valueOf(++Store.seq), "leaveMessage", msg, "nickname", u.nickname, "extra", extra,
                "replyMessage", Store.C.get("autoReply").getAsString(), "leaveMessageDate", now, "replyMessageDate", now));
        return null;
    }

    private static Object placeOrder(Req r) {
        String pid = r.need("expertPriceId");
        for (U t : Store.users.values())
            if (t.expert != null && !t.deleted) for (JsonElement e : t.expert.getAsJsonArray("prices")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("id").getAsString().equals(pid)) continue;
                long nums = p.get("nums").getAsLong();
                Map<String, Object> od = o("id", String.valueOf(++Store.seq), "expertId", t.id, "expertName", t.nickname, "expertHeadImg", t.avatar,
                        "expertGoodAt", t.expert.get("goodAt").getAsString(), "chatType", p.get("chatType").getAsInt(), "status", 1, "nums", nums,
                        "price", String.format("%.2f", p.get("price").getAsDouble()), "number", "NO" + System.currentTimeMillis(),
                        "createTime", Store.now(), "created", System.currentTimeMillis(), "surplusNums", String.valueOf(nums), "expireDesc", "购买后30天内有效");
                r.me().orders.add(od);
                return advance(fresh(od));
            }
        throw new Fail(404, "价格不存在");
    }

    private static Map<String, Object> order(Req r, String id) {
        for (Map<String, Object> od : r.me().orders) if (od.get("id").equals(id)) return fresh(od);
        throw new Fail(404, "订单不存在");
    }

    /** An unpaid order runs out 15 minutes after it was placed; the time left goes out in seconds, as the app reads it. */
    private static Map<String, Object> fresh(Map<String, Object> od) {
        long left = (long) od.get("created") + PAY_MS - System.currentTimeMillis();
        if (Integer.valueOf(1).equals(od.get("status")) && left <= 0) od.put("status", 4);
        od.put("remainingPaymentTime", Math.max(left, 0) / 1000);
        return od;
    }

    /** Pay parameters for an unpaid order; nothing here ever marks it paid. */
    private static Object advance(Map<String, Object> od) {
        if (!Integer.valueOf(1).equals(od.get("status"))) throw new Fail(400, "订单状态不可支付");
        return o("id", od.get("id"), "orderNo", od.get("number"), "price", od.get("price"), "appId", "local-app", "partnerId", "local-partner",
                "prepayId", "prepay-" + od.get("id"), "nonceStr", Long.toHexString(Store.rnd.nextLong()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                "packageValue", "Sign=WXPay", "sign", "local-sign");
    }
}
