// Replacement server for the app's backend: the income, profit, fans and invitation routes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.s;

/**
 * Stands in for the income, profit, fans and invitation services: figures are worked out from the
 * store's rebate ledger (rows with userId, rebate, status 1 credited / 0 pending, gmtCreate), the
 * withdrawals and the invitation tree (users' inviterId).
 */
class Income {
    static void routes(StubServer sv) {
        Store st = sv.store;

        sv.get("/activity/account/getAccountInfo", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = st.mine("ledger", u);
            JsonObject m = new JsonObject();
            m.addProperty("levelName", Account.levelName(u));
            m.addProperty("total", sum(l, x -> true));
            m.addProperty("received", sum(l, x -> i(x, "status") == 1));
            m.addProperty("preReceive", sum(l, x -> i(x, "status") == 0));
            m.addProperty("month", sum(l, x -> s(x, "gmtCreate").startsWith(day(0).substring(0, 7))));
            m.addProperty("yesterday", sum(l, x -> s(x, "gmtCreate").startsWith(day(-1))));
            m.addProperty("sortSum", l.size());
            m.add("list", bySource(l));
            return m;
        });
        sv.get("/activity/account/getAchievement", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = st.mine("ledger", u);
            JsonObject m = new JsonObject();
            double total = sum(l, x -> true), received = sum(l, x -> i(x, "status") == 1), max = 0;
            for (JsonObject x : l) max = Math.max(max, d(x, "rebate"));
            long since = System.currentTimeMillis() - parse(s(u, "gmtCreateTime")).getTime();
            m.addProperty("days", since / 86400000L + 1);
            m.addProperty("levelName", Account.levelName(u));
            m.addProperty("maxRebate", max);
            m.addProperty("ratio", total == 0 ? 0 : Math.round(received / total * 100) / 100.0);
            m.addProperty("received", received);
            m.addProperty("total", total);
            return m;
        });
        sv.get("/activity/account/achievementAnalysis", r -> {
            int[] colors = {0xFFFA6432, 0xFFFF9000, 0xFF3E8EF7, 0xFF2BC17B, 0xFF9B59B6};
            JsonArray out = bySource(st.mine("ledger", r.user()));
            for (int k = 0; k < out.size(); k++) out.get(k).getAsJsonObject().addProperty("color", colors[k % colors.length]);
            return out;
        });
        sv.post("/activity/account/getShareList", r -> {
            String c = r.s("condition");
            List<JsonObject> l = st.mine("ledger", r.user());
            if (c != null && !c.isEmpty()) l.removeIf(x -> !s(x, "name").contains(c) && !s(x, "proName").contains(c));
            return Store.page(l, r.page(), r.size(), "id", "gmtCreate", "name", "proName", "rebate");
        });
        sv.post("/activity/account/getListByDay", r -> {
            String date = r.need("date", "日期");
            List<JsonObject> l = st.mine("ledger", r.user());
            l.removeIf(x -> !appDate(s(x, "gmtCreate")).equals(date));
            JsonArray out = new JsonArray();
            for (JsonObject x : l) {
                JsonObject o = Store.pick(x, "id", "name", "orderNo", "rebate");
                o.addProperty("hasObtain", i(x, "status") == 1);
                out.add(o);
            }
            return out;
        });
        sv.post("/activity/account/getRebateDays", r -> {
            String prefix = r.s("year") + "-" + String.format("%02d", r.i("month", 1)) + "-";
            Set<String> days = new LinkedHashSet<>();
            for (JsonObject x : st.mine("ledger", r.user())) if (appDate(s(x, "gmtCreate")).startsWith(prefix)) days.add(appDate(s(x, "gmtCreate")));
            JsonArray out = new JsonArray();
            for (String dte : days) {
                JsonObject o = new JsonObject();
                o.addProperty("date", dte);
                out.add(o);
            }
            return out;
        });
        sv.post("/activity/account/getOrderDetail", r -> {
            JsonObject x = st.own("ledger", "id", r.s("id"), r.user());
            JsonObject o = Store.pick(x, "orderNo", "mobile", "gmtCreate", "levelName", "coefficient", "rebate", "proName", "proMoney", "proDetail");
            o.addProperty("name", s(st.byId("proTypes", s(st.find("products", "proName", s(x, "proName")), "typeId")), "typeDesc"));   // the product's type
            return o;
        });
        sv.get("/activity/push/achievement", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = st.mine("ledger", u);
            JsonObject m = new JsonObject();
            m.addProperty("total", sum(l, x -> true));
            m.addProperty("balance", d(u, "accountBal"));
            double out = 0;
            for (JsonObject w : st.mine("withdrawals", u)) out += d(w, "amount");
            m.addProperty("withDrawal", out);
            m.addProperty("fansEarnings", sum(l, x -> i(x, "inviteLevel") > 0));
            m.addProperty("preRebate", sum(l, x -> i(x, "status") == 0));
            String[] names = {"today", "yesterday", "month"};
            for (int k = 0; k < 3; k++) {
                String p = k == 2 ? day(0).substring(0, 7) : day(-k);
                Predicate<JsonObject> in = x -> s(x, "gmtCreate").startsWith(p);
                m.addProperty(names[k], sum(l, in));
                m.addProperty(names[k] + "Order", l.stream().filter(in.and(x -> i(x, "inviteLevel") == 0)).count());
                m.addProperty(names[k] + "ForeCast", sum(l, in.and(x -> i(x, "status") == 0)));
                m.addProperty(names[k] + "FansOrder", l.stream().filter(in.and(x -> i(x, "inviteLevel") > 0)).count());
                m.addProperty(names[k] + "FansContribution", sum(l, in.and(x -> i(x, "inviteLevel") > 0)));
                m.addProperty(names[k] + "FansAdd", fans(st, u, 0).stream().filter(f -> s(f, "gmtCreateTime").startsWith(p)).count());
            }
            return m;
        });
        sv.post("/activity/push/achievementInfo", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = st.mine("ledger", u);
            JsonObject m = new JsonObject();
            m.addProperty("total", sum(l, x -> true));
            m.addProperty("received", sum(l, x -> i(x, "status") == 1));
            m.addProperty("preRebate", sum(l, x -> i(x, "status") == 0));
            m.addProperty("today", sum(l, x -> s(x, "gmtCreate").startsWith(day(0))));
            m.addProperty("todayOrder", l.stream().filter(x -> s(x, "gmtCreate").startsWith(day(0))).count());
            // tab type 1 received, 2 pending; filter status 1 pending, 2 lapsed; moneytype 1 own, 2 fans'; 0 = all
            int tab = r.i("type", 0), status = r.i("status", 0), money = r.i("moneytype", 0);
            if (tab > 0) l.removeIf(x -> i(x, "status") != 2 - tab);
            if (status > 0) l.removeIf(x -> i(x, "status") != (status == 1 ? 0 : 2));
            if (money > 0) l.removeIf(x -> (i(x, "inviteLevel") == 0) != (money == 1));
            for (String k : new String[]{"typeId", "source"}) {
                String v = r.s(k);
                if (v != null && !v.isEmpty() && !v.equals("0")) l.removeIf(x -> !s(x, k).equals(v));
            }
            String name = r.s("name"), start = r.s("start"), end = r.s("end");
            if (name != null && !name.isEmpty()) l.removeIf(x -> !s(x, "name").contains(name) && !s(x, "proName").contains(name));
            if (start != null && !start.isEmpty()) l.removeIf(x -> s(x, "gmtCreate").compareTo(start) < 0);
            if (end != null && !end.isEmpty()) l.removeIf(x -> s(x, "gmtCreate").substring(0, 10).compareTo(end) > 0);
            m.add("list", Store.page(l, r.page(), r.size(), "gmtCreate", "proName", "numNo", "status", "name", "rebate", "promoter", "type"));
            return m;
        });
        sv.post("/activity/push/moneyDetail", r -> {
            JsonObject u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            double in = 0, out = 0;
            int status = r.i("orderStatus", 0);   // as achievementInfo's status: 1 pending, 2 lapsed; 0 what has come in and gone out
            for (JsonObject x : st.mine("ledger", u)) {
                if (i(x, "status") != (status == 0 ? 1 : status == 1 ? 0 : 2)) continue;
                JsonObject o = Store.pick(x, "name", "source", "inviteLevel");
                o.addProperty("id", s(x, "orderNo"));
                o.addProperty("enterMoney", s(x, "rebate"));
                o.addProperty("type", "0");
                stamp(o, s(x, "gmtCreate"));
                rows.add(o);
            }
            if (status == 0) for (JsonObject w : st.mine("withdrawals", u)) {
                JsonObject o = Store.pick(w, "id");
                o.addProperty("name", s(w, "memo"));
                o.addProperty("outMoney", s(w, "amount"));
                o.addProperty("type", "1");
                o.addProperty("source", "0");
                o.addProperty("inviteLevel", "0");
                stamp(o, s(w, "gmtCreate"));
                rows.add(o);
            }
            // start alone (a month "yyyy-MM" or a day) is a prefix; with end it is a day range
            String start = r.s("start"), end = r.s("end"), name = r.s("name");
            if (start != null && !start.isEmpty()) rows.removeIf(o -> end == null || end.isEmpty() ? !s(o, "date").startsWith(start)
                    : s(o, "date").compareTo(start) < 0 || s(o, "date").compareTo(end) > 0);
            if (name != null && !name.isEmpty()) rows.removeIf(o -> !s(o, "name").contains(name));
            for (JsonObject o : rows) { in += d(o, "enterMoney"); out += d(o, "outMoney"); }
            rows.sort((a, b) -> (s(b, "date") + s(b, "time")).compareTo(s(a, "date") + s(a, "time")));
            JsonObject m = new JsonObject();
            m.addProperty("totalEnterMoney", Math.round(in * 100) / 100.0);
            m.addProperty("totalOutMoney", Math.round(out * 100) / 100.0);
            m.add("list", Store.page(rows, r.page(), r.size()));
            return m;
        });
        sv.get("/activity/push/billDetail", r -> bill(st, r));
        sv.get("/activity/push/billMoneyDetail", r -> bill(st, r));
        sv.get("/activity/push/myRebate", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = st.mine("ledger", u);
            JsonObject b = new JsonObject();
            b.addProperty("todayRebate", sum(l, x -> s(x, "gmtCreate").startsWith(day(0))));
            b.addProperty("totalRebate", sum(l, x -> true));
            b.addProperty("funs", fans(st, u, 0).size());
            b.addProperty("monthOrders", l.stream().filter(x -> s(x, "gmtCreate").startsWith(day(0).substring(0, 7))).count());
            b.addProperty("totalOrders", l.size());
            return b;
        });

        // fans and invitations
        sv.post("/activity/push/myFuns", r -> {
            JsonObject u = r.user();
            List<JsonObject> f = fans(st, u, 0);
            f.addAll(fans(st, u, 1));
            String name = r.s("name");
            int type = r.i("type", 0); // 1 black gold, 2 member, 3 visitor, 4 white gold
            JsonObject m = new JsonObject();
            m.addProperty("funs", f.size());
            m.addProperty("today", f.stream().filter(x -> s(x, "gmtCreateTime").startsWith(day(0))).count());
            m.addProperty("yesterday", f.stream().filter(x -> s(x, "gmtCreateTime").startsWith(day(-1))).count());
            m.addProperty("total", sum(st.mine("ledger", u), x -> i(x, "inviteLevel") > 0));
            if (name != null && !name.isEmpty()) f.removeIf(x -> !s(x, "name").contains(name) && !s(x, "mobile").contains(name));
            if (type > 0) f.removeIf(x -> !(type == 1 ? i(x, "payStatus") == 1 : type == 4 ? i(x, "payStatus") != 1 && i(x, "authStatus") == 1
                    : (i(x, "payStatus") == 1 || i(x, "authStatus") == 1) == (type == 2)));
            m.add("list", fanPage(st, u, f, r));
            return m;
        });
        sv.get("/activity/push/getFunsById", r -> {
            JsonObject u = r.user();
            JsonObject fan = st.byId("users", r.s("userId"));
            if (fan == null || !fans(st, u, 0).contains(fan)) throw new StubServer.Fail("粉丝不存在");
            return fanPage(st, u, fans(st, fan, 0), r);
        });
        sv.get("/activity/push/funsDetail", r -> {
            JsonObject u = r.user();
            int type = r.i("type", 1);
            List<JsonObject> f = fans(st, u, 0);
            f.addAll(fans(st, u, 1));
            if (type != 1) f.removeIf(x -> !s(x, "gmtCreateTime").startsWith(day(type == 2 ? -1 : 0)));
            JsonObject b = new JsonObject();
            b.addProperty("black", f.stream().filter(x -> i(x, "payStatus") == 1).count());
            b.addProperty("white", f.stream().filter(x -> i(x, "payStatus") != 1 && i(x, "authStatus") == 1).count());
            b.addProperty("normal", f.stream().filter(x -> i(x, "payStatus") != 1 && i(x, "authStatus") != 1).count());
            return b;
        });
        sv.get("/activity/push/getPushInfo", r -> {
            JsonObject u = r.user();
            JsonObject b = Store.pick(u, "invitationCode", "name");
            b.addProperty("image", s(u, "headPortraitUrl"));
            return b;
        });
        sv.post("/activity/user/get_my_invitation_list", r -> {
            JsonObject u = r.user();
            List<JsonObject> f = fans(st, u, r.i("level", 1) == 2 ? 1 : 0);
            JsonObject p = Store.page(f, r.page(), r.size());
            JsonArray rows = new JsonArray();
            for (JsonObject x : Store.pickAllObjects(p.getAsJsonArray("rows"))) {
                JsonObject o = Store.pick(x, "id", "mobile", "payStatus");
                o.addProperty("levelName", Account.levelName(x));
                o.addProperty("gmtCreate", s(x, "gmtCreateTime"));
                rows.add(o);
            }
            p.add("rows", rows);
            p.addProperty("activeTotal", f.stream().filter(x -> i(x, "payStatus") == 1).count());
            return p;
        });
        sv.get("/activity/user/remindUser", r -> {
            JsonObject u = r.user();
            JsonObject fan = st.byId("users", r.s("userId"));
            if (fan == null || !fans(st, u, 0).contains(fan)) throw new StubServer.Fail("好友不存在");
            if (i(fan, "payStatus") == 1) throw new StubServer.Fail("该好友已激活");
            JsonObject msg = new JsonObject();
            msg.addProperty("userId", s(fan, "id"));
            msg.addProperty("type", "好友提醒");
            msg.addProperty("content", "您的好友" + s(u, "mobile") + "提醒您开通会员");
            msg.addProperty("gmtCreate", Store.now());
            st.arr("messages").add(msg);
            return new StubServer.Msg("提醒成功", "");
        });
        sv.get("/activity/user/getShortUrl", r -> s(r.user(), "invitationCode"));
        sv.get("/placard/weixin", r -> Misc.picture(sv, r, "weixin/" + String.valueOf(r.s("scene")).replace(",", "_")));
        sv.post("/placard/get", r -> Misc.picture(sv, r, "placard/" + String.valueOf(r.s("scene")).replace(",", "_")
                + String.valueOf(r.s("template")).replace("/", "_")));
    }

    /** Direct (level 0) or indirect (level 1) invitees of a user. */
    static List<JsonObject> fans(Store st, JsonObject u, int level) {
        List<JsonObject> direct = st.where("users", x -> s(x, "inviterId").equals(s(u, "id")));
        if (level == 0) return direct;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : direct) out.addAll(fans(st, f, 0));
        return out;
    }

    private static JsonObject fanPage(Store st, JsonObject u, List<JsonObject> f, StubServer.Req r) {
        JsonObject p = Store.page(f, r.page(), r.size());
        JsonArray rows = new JsonArray();
        for (JsonObject x : Store.pickAllObjects(p.getAsJsonArray("rows"))) {
            JsonObject o = Store.pick(x, "mobile", "name");
            o.addProperty("userId", i(x, "id"));
            o.addProperty("image", s(x, "headPortraitUrl"));
            o.addProperty("contribute", sum(st.mine("ledger", u), l -> s(l, "fromUserId").equals(s(x, "id"))));
            o.addProperty("isVisitor", i(x, "payStatus") == 1 ? 0 : 1);
            o.addProperty("type", Account.levelName(x));
            o.addProperty("gmtCreate", s(x, "gmtCreateTime"));
            rows.add(o);
        }
        p.add("rows", rows);
        return p;
    }

    private static JsonObject bill(Store st, StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject b = new JsonObject();
        JsonObject w = st.find("withdrawals", "id", r.s("orderNo"));
        if (w != null && s(w, "userId").equals(s(u, "id"))) {
            b.addProperty("billType", "1");
            b.addProperty("name", s(w, "memo"));
            b.addProperty("orderNo", s(w, "id"));
            b.addProperty("withDrwaAmount", d(w, "amount"));
            b.addProperty("orderStatus", s(w, "status").equals("1") ? "1" : "0");
            b.addProperty("gmtCreate", s(w, "gmtCreate"));
            b.addProperty("userName", s(u, "name"));
            return b;
        }
        JsonObject x = st.own("ledger", "orderNo", r.s("orderNo"), u);
        b.addProperty("billType", "2");
        b.addProperty("name", s(x, "proName"));
        b.addProperty("orderNo", s(x, "orderNo"));
        b.addProperty("withDrwaAmount", d(x, "rebate"));
        b.addProperty("userName", s(x, "name"));
        b.addProperty("invitationName", s(x, "promoter"));
        b.addProperty("orderStatus", s(x, "status"));
        b.addProperty("gmtCreate", s(x, "gmtCreate"));
        return b;
    }

    private static JsonArray bySource(List<JsonObject> l) {
        Map<String, Double> m = new LinkedHashMap<>();
        for (JsonObject x : l) m.merge(s(x, "proName"), d(x, "rebate"), Double::sum);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Double> e : m.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", e.getKey());
            o.addProperty("data", Math.round(e.getValue() * 100) / 100.0);
            out.add(o);
        }
        return out;
    }

    private static double sum(List<JsonObject> l, Predicate<JsonObject> p) {
        double t = 0;
        for (JsonObject x : l) if (p.test(x)) t += d(x, "rebate");
        return Math.round(t * 100) / 100.0;
    }

    /** "yyyy-MM-dd" of today plus offset days. */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static Date parse(String time) {
        try { return new SimpleDateFormat("yyyy-MM-dd").parse(time); } catch (Exception e) { return new Date(); }
    }

    /** The calendar's date text (Day.getData): yyyy-MM-dd. */
    private static String appDate(String time) {
        return time.substring(0, 10);
    }

    private static void stamp(JsonObject o, String time) {
        o.addProperty("date", time.length() >= 10 ? time.substring(0, 10) : time);
        o.addProperty("time", time.length() > 11 ? time.substring(11) : "");
    }
}
