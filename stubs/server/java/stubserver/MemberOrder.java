// Replacement server for the app's backend: the membership, gift, task, shop and payment routes (payments stay unpaid).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.s;

/**
 * Stands in for the membership, gift, growth-task, self-run shop and payment services. Bank-card and
 * WeChat payments are a billing stand-in that leaves every order unpaid; only the balance this
 * backend holds can pay (goods and phone top-up orders).
 */
class MemberOrder {
    static final String[] SHOW = {"id", "name", "price", "showPrice", "priceShow", "tinyImg", "likeImg"};
    static final String UNPAID = "银行卡/微信支付暂不可用，订单未支付";

    static void routes(StubServer sv) {
        Store st = sv.store;

        // membership packages and the user's cards/tickets
        sv.get("/activity/gift/getGifts", r -> st.arr("giftPackages"));
        sv.post("/activity/gift/getGifts", r -> {
            int type = r.i("type", 1);
            return Store.pickAll(st.where("tickets", t -> s(t, "userId").equals(s(r.user(), "id")) && i(t, "type") == type));
        });
        sv.get("/activity/gift/getGiftInfo", r -> st.own("tickets", "subId", r.s("subId"), r.user()));
        sv.get("/activity/gift/consumeList", r -> Store.page(st.mine("consumes", r.user()), r.page(), r.size(), "gmtCreate", "shopName"));

        // growth tasks and levels
        sv.get("/activity/member/getTaskList", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : st.arr("tasks")) {
                JsonObject t = Store.pick(e.getAsJsonObject(), "id", "taskDesc", "taskGrowth", "taskType");
                boolean done = taskDone(st, u, s(e.getAsJsonObject(), "rule"));
                t.addProperty("done", done);
                t.addProperty("isDone", done);
                t.addProperty("getGrowth", claimed(st, u, s(t, "id")) ? "1" : "0");
                out.add(t);
            }
            return out;
        });
        sv.get("/activity/member/receiveGrowth", r -> {
            JsonObject u = r.user();
            JsonObject t = st.byId("tasks", r.s("id"));
            if (t == null) throw new StubServer.Fail("任务不存在");
            if (!taskDone(st, u, s(t, "rule"))) throw new StubServer.Fail("任务未完成");
            if (claimed(st, u, s(t, "id"))) throw new StubServer.Fail("成长值已领取");
            u.addProperty("userGrowth", i(u, "userGrowth") + i(t, "taskGrowth"));
            JsonObject g = new JsonObject();
            g.addProperty("userId", s(u, "id"));
            g.addProperty("taskId", s(t, "id"));
            g.addProperty("taskDesc", s(t, "taskDesc"));
            g.addProperty("growth", i(t, "taskGrowth"));
            g.addProperty("gmtCreate", Store.now());
            st.arr("growthRecords").add(g);
            return "领取成功";
        });
        sv.get("/activity/member/getLevelList", r -> {
            JsonObject u = r.user();
            JsonObject g = new JsonObject();
            g.addProperty("name", Account.levelName(u));
            g.addProperty("userGrowth", i(u, "userGrowth"));
            return g;
        });
        sv.get("/activity/member/getGrowthRecord", r -> Store.page(st.mine("growthRecords", r.user()), r.page(), r.size(), "gmtCreate", "growth", "taskDesc"));

        // membership payment: bank card (SMS then pay) or WeChat; both billing stand-ins
        sv.get("/activity/pay/getPayMobile", r -> s(st.own("cards", "id", r.s("bankId"), r.user()), "mobile"));
        sv.post("/activity/pay/buySendMessage", r -> {
            JsonObject u = r.user();
            r.need("geeteToken", "图形验证");
            JsonObject card = st.own("cards", "id", r.s("bankCardId"), u);
            JsonObject o = memberOrder(st, r, u);
            o.addProperty("bankCardId", s(card, "id"));
            st.sendSms(s(card, "mobile"));
            JsonObject m = new JsonObject();
            m.addProperty("orderId", s(o, "orderId"));
            return m;
        });
        sv.post("/activity/pay/payment", r -> {
            JsonObject u = r.user();
            JsonObject card = st.own("cards", "id", r.s("bankCardId"), u);
            List<JsonObject> pending = st.where("memberOrders", o -> s(o, "userId").equals(s(u, "id"))
                    && s(o, "bankCardId").equals(s(card, "id")) && s(o, "status").equals("0"));
            if (pending.isEmpty()) throw new StubServer.Fail("订单不存在");
            st.checkSms(s(card, "mobile"), r.need("verifyCode", "验证码"));
            throw new StubServer.Fail(UNPAID);
        });
        sv.post("/activity/thirdPay/createWxOrder", r -> wxPay(st, s(memberOrder(st, r, r.user()), "orderId"), r.s("appId")));

        // self-run shop
        sv.post("/activity/goods/goodsList", r -> {
            String name = r.s("name"), type = r.s("type");
            List<JsonObject> rows = st.where("goods", g -> (name == null || s(g, "name").contains(name))
                    && (type == null || type.isEmpty() || type.equals(s(g, "type"))));
            int sort = r.i("sortType", 1);
            if (sort == 3) rows.sort(Comparator.comparingDouble(g -> -d(g, "sales")));
            if (sort == 4) rows.sort(Comparator.comparingDouble(g -> d(g, "showPrice")));
            if (sort == 5) rows.sort(Comparator.comparingDouble(g -> -d(g, "showPrice")));
            return Store.page(rows, r.page(), r.size(), "id", "name", "description", "mediuImg", "price", "showPrice");
        });
        sv.get("/activity/goods/getHotGoods", r -> Store.pickAll(st.where("goods", g -> g.has("hot")), SHOW));
        sv.get("/activity/goods/getShowGoods", r -> Store.pickAll(st.where("goods", g -> g.has("show")), SHOW));
        sv.get("/activity/goods/guessYouLike", r -> Store.pickAll(st.where("goods", g -> g.has("like")), SHOW));
        sv.get("/activity/goods/goodsInfo", r -> {
            JsonObject g = st.byId("goods", r.s("id"));
            if (g == null) throw new StubServer.Fail("商品不存在");
            return Store.pick(g, "id", "name", "description", "price", "showPrice", "imgs", "contentImg", "list");
        });
        sv.post("/activity/goods/orders", r -> {
            JsonObject u = r.user();
            JsonObject a = st.own("addresses", "id", r.s("addrId"), u);
            int num = r.i("num", 1);
            if (num < 1) throw new StubServer.Fail("购买数量不正确");
            JsonObject spec = null, goods = null;
            for (JsonElement e : st.arr("goods"))
                for (JsonElement x : e.getAsJsonObject().getAsJsonArray("list"))
                    if (s(x.getAsJsonObject(), "specGoodsId").equals(r.s("specGoodsId"))) { spec = x.getAsJsonObject(); goods = e.getAsJsonObject(); }
            if (spec == null) throw new StubServer.Fail("商品规格不存在");
            if (i(spec, "inventoryLeft") < num) throw new StubServer.Fail("库存不足");
            spec.addProperty("inventoryLeft", i(spec, "inventoryLeft") - num);
            JsonObject o = new JsonObject();
            String no = st.orderNo();
            o.addProperty("orderId", no);
            o.addProperty("uoNum", no);
            o.addProperty("userId", s(u, "id"));
            o.addProperty("specGoodsId", s(spec, "specGoodsId"));
            o.addProperty("goodsName", s(goods, "name"));
            JsonArray values = new JsonArray(); // the order keeps the chosen values: ["标准款"]
            for (JsonElement v : JsonParser.parseString(s(spec, "spec")).getAsJsonArray()) values.add(v.getAsJsonObject().get("value"));
            o.addProperty("spec", values.toString());
            o.addProperty("image", s(spec, "image"));
            o.addProperty("price", d(spec, "showPrice"));
            o.addProperty("amount", num);
            o.addProperty("freight", d(spec, "freight"));
            o.addProperty("uoMoney", Math.round((num * d(spec, "showPrice") + d(spec, "freight")) * 100) / 100.0);
            o.addProperty("uoStatus", 0);
            o.addProperty("type", 1);
            o.addProperty("receiver", s(a, "name"));
            o.addProperty("mobile", s(a, "mobile"));
            o.addProperty("address", s(a, "province") + s(a, "city") + s(a, "detailedAddress"));
            o.addProperty("gmtCreate", Store.now());
            o.addProperty("gmtCreateTime", Store.now());
            st.arr("goodsOrders").add(o);
            goods.addProperty("sales", i(goods, "sales") + num);
            return no;
        });
        sv.get("/activity/goods/goodsOrderInfo", r -> st.own("goodsOrders", "orderId", r.s("orderId"), r.user()));
        sv.post("/activity/goods/goodsOrderList", r -> {
            String status = r.s("uoStatus"), cond = r.s("condition");
            List<JsonObject> rows = st.mine("goodsOrders", r.user());
            rows.removeIf(o -> (status != null && !status.isEmpty() && !status.equals(s(o, "uoStatus")))
                    || (cond != null && !s(o, "goodsName").contains(cond)));
            return Store.page(rows, r.page(), r.size());
        });
        sv.get("/activity/goods/cancelOrder", r -> {
            JsonObject o = st.own("goodsOrders", "orderId", r.s("orderId"), r.user());
            if (i(o, "uoStatus") > 1) throw new StubServer.Fail("订单已支付，不能取消");
            o.addProperty("uoStatus", 3);
            for (JsonElement e : st.arr("goods"))
                for (JsonElement x : e.getAsJsonObject().getAsJsonArray("list"))
                    if (s(x.getAsJsonObject(), "specGoodsId").equals(s(o, "specGoodsId")))
                        x.getAsJsonObject().addProperty("inventoryLeft", i(x.getAsJsonObject(), "inventoryLeft") + i(o, "amount"));
            return new StubServer.Msg("订单已取消", null);
        });
        sv.get("/activity/goods/confirmOrder", r -> {
            JsonObject o = st.own("goodsOrders", "orderId", r.s("orderId"), r.user());
            if (i(o, "uoStatus") != 4) throw new StubServer.Fail("订单未发货");
            o.addProperty("uoStatus", 5);
            return new StubServer.Msg("已确认收货", null);
        });

        // paying goods and top-up orders: balance (code sent to the user's mobile), bank card, WeChat
        sv.get("/activity/goods/buySendMess", r -> {
            String m = s(r.user(), "mobile");
            st.sendSms(m);
            return m;
        });
        sv.post("/activity/goods/goodsPay", r -> payByBalance(st, r, "goodsOrders"));
        sv.post("/activity/promote/chargeByAccount", r -> payByBalance(st, r, "rechargeOrders"));
        sv.post("/activity/pay/goodsPaySendMess", r -> {
            JsonObject u = r.user();
            JsonObject card = st.own("cards", "id", r.s("bankId"), u);
            JsonObject o = unpaid(st, r.s("orderId"), u);
            JsonObject p = new JsonObject();
            p.addProperty("payId", Integer.parseInt(st.newId()));
            p.addProperty("userId", s(u, "id"));
            p.addProperty("orderId", s(o, "orderId"));
            p.addProperty("bankId", s(card, "id"));
            st.arr("payments").add(p);
            st.sendSms(s(card, "mobile"));
            JsonObject m = new JsonObject();
            m.addProperty("mobile", s(card, "mobile"));
            m.addProperty("payId", i(p, "payId"));
            return m;
        });
        sv.post("/activity/pay/goodsPay", r -> {
            JsonObject u = r.user();
            JsonObject p = st.own("payments", "payId", r.s("payId"), u);
            JsonObject card = st.own("cards", "id", s(p, "bankId"), u);
            st.checkSms(s(card, "mobile"), r.need("code", "验证码"));
            throw new StubServer.Fail(UNPAID);
        });
        sv.post("/activity/thirdPay/goodsWxPay", r -> wxPay(st, s(unpaid(st, r.s("orderId"), r.user()), "orderId"), r.s("appId")));
    }

    /** Whether a task's rule holds for the user (rules named in store.json; others never done here). */
    private static boolean taskDone(Store st, JsonObject u, String rule) {
        switch (rule) {
            case "member": return i(u, "payStatus") == 1;
            case "auth": return !s(u, "idCard").isEmpty();
            case "bankCard": return !st.mine("cards", u).isEmpty();
            case "invite": return !Income.fans(st, u, 0).isEmpty();
            case "goodsOrder": return st.mine("goodsOrders", u).stream().anyMatch(o -> i(o, "uoStatus") >= 2 && i(o, "uoStatus") != 3);
            default: return false;
        }
    }

    private static boolean claimed(Store st, JsonObject u, String taskId) {
        return st.mine("growthRecords", u).stream().anyMatch(g -> s(g, "taskId").equals(taskId));
    }

    private static JsonObject memberOrder(Store st, StubServer.Req r, JsonObject u) {
        JsonObject pkg = st.byId("giftPackages", r.s("id"));
        if (pkg == null) throw new StubServer.Fail("礼包不存在");
        if (i(u, "payStatus") == 1) throw new StubServer.Fail("您已是会员");
        if (pkg.get("isEntity").getAsBoolean()) st.own("addresses", "id", r.s("addrId"), u);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", st.orderNo());
        o.addProperty("userId", s(u, "id"));
        o.addProperty("packageId", s(pkg, "id"));
        if (r.body.has("giftIds")) o.add("giftIds", r.body.get("giftIds"));
        if (r.s("addrId") != null) o.addProperty("addrId", r.s("addrId"));
        o.addProperty("price", d(pkg, "price"));
        o.addProperty("status", "0");
        o.addProperty("gmtCreate", Store.now());
        st.arr("memberOrders").add(o);
        return o;
    }

    /** A goods or top-up order of the user that is still unpaid. */
    static JsonObject unpaid(Store st, String orderId, JsonObject u) {
        JsonObject o = st.find("goodsOrders", "orderId", orderId);
        if (o == null) o = st.find("rechargeOrders", "orderId", orderId);
        if (o == null || !s(o, "userId").equals(s(u, "id"))) throw new StubServer.Fail("订单不存在");
        if (o.has("uoStatus") ? i(o, "uoStatus") > 1 : !s(o, "status").equals("待支付")) throw new StubServer.Fail("订单状态不可支付");
        return o;
    }

    private static Object payByBalance(Store st, StubServer.Req r, String coll) {
        JsonObject u = r.user();
        JsonObject o = st.own(coll, "orderId", r.s("orderId"), u);
        unpaid(st, s(o, "orderId"), u);
        st.checkSms(s(u, "mobile"), r.need("code", "验证码"));
        boolean goods = coll.equals("goodsOrders");
        st.moveBalance(u, -d(o, goods ? "uoMoney" : "price"), goods ? "购买" + s(o, "goodsName") : "话费充值" + s(o, "mobile"));
        if (goods) o.addProperty("uoStatus", 2);
        else o.addProperty("status", "充值中");
        o.addProperty("payTime", Store.now());
        return new StubServer.Msg("支付成功", null);
    }

    /** PayModel for the WeChat SDK; the order stays unpaid (no payment notice ever arrives here). */
    private static JsonObject wxPay(Store st, String orderId, String appId) {
        JsonObject p = new JsonObject();
        p.addProperty("appId", appId == null ? "" : appId);
        p.addProperty("partnerId", s(st.obj("wechat"), "partnerId"));
        // The prepayId is built locally as "wx" plus the order number. WeChat Pay would issue a
        // real prepay id from its unified-order call, so the WeChat SDK has no genuine prepaid
        // order to open from this value.
        p.addProperty("prepayId", "wx" + orderId);
        p.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
        p.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("packageValue", "Sign=WXPay");
        // The sign is only the hexadecimal Java hash code of the order id joined with the nonce
        // element. WeChat Pay signs the appId, partnerId, prepayId, package, nonce and timestamp
        // fields with the merchant key. The SDK therefore cannot complete a payment with this
        // model, which matches these orders staying unpaid.
        p.addProperty("sign", Integer.toHexString((orderId + p.get("nonceStr")).hashCode()));
        return p;
    }
}
