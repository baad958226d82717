// Replacement server for the app's backend: the address, region, bank-card and withdrawal routes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.s;

/** Stands in for the user-data services: addresses, regions and bank branches, bank cards, withdrawals. */
class UserBank {
    static final String[] ADDRESS = {"id", "name", "mobile", "province", "city", "detailedAddress", "isDefault"};
    static final String[] CARD = {"id", "bankCardNo", "openingBank"};

    static void routes(StubServer sv) {
        Store st = sv.store;

        // addresses
        sv.get("/activity/user/get_addr_list", r -> {
            List<JsonObject> rows = st.mine("addresses", r.user());
            rows.sort((a, b) -> i(b, "isDefault") - i(a, "isDefault"));
            return Store.page(rows, r.page(), r.size(), ADDRESS);
        });
        sv.post("/activity/user/insert_addr", r -> {
            JsonObject u = r.user();
            JsonObject a = new JsonObject();
            a.addProperty("id", st.newId());
            a.addProperty("userId", s(u, "id"));
            fillAddress(r, a);
            boolean first = st.mine("addresses", u).isEmpty();
            st.arr("addresses").add(a);
            if (first || i(a, "isDefault") == 1) makeDefault(st, u, a);
            return null;
        });
        sv.post("/activity/user/modifyAddr", r -> {
            JsonObject u = r.user();
            JsonObject a = st.own("addresses", "id", r.s("id"), u);
            fillAddress(r, a);
            if (i(a, "isDefault") == 1) makeDefault(st, u, a);
            return null;
        });
        sv.get("/activity/user/setDefault", r -> {
            JsonObject u = r.user();
            makeDefault(st, u, st.own("addresses", "id", r.s("id"), u));
            return null;
        });
        sv.get("/activity/user/deleteAddr", r -> {
            JsonObject u = r.user();
            JsonObject a = st.own("addresses", "id", r.s("id"), u);
            st.arr("addresses").remove(a);
            List<JsonObject> left = st.mine("addresses", u);
            if (i(a, "isDefault") == 1 && !left.isEmpty()) makeDefault(st, u, left.get(0));
            return null;
        });

        // regions and bank branches (payment host)
        sv.post("/pay/v1/bankAreaList", r -> {
            String prov = r.s("provName");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.arr("regions")) {
                JsonObject p = e.getAsJsonObject();
                if (prov == null || prov.isEmpty()) out.add(Store.pick(p, "code", "name"));
                else if (prov.equals(s(p, "name"))) return p.getAsJsonArray("cities");
            }
            return out;
        });
        sv.post("/pay/v1/bankBranch", r -> Store.pickAll(st.where("branches", b ->
                s(b, "bankName").equals(r.s("bankName")) && s(b, "cityName").contains(String.valueOf(r.s("cityName")))), "branchNo", "branchName"));

        // bank cards
        sv.get("/activity/bank/listBankCard", r -> Store.pickAll(st.mine("cards", r.user()), CARD));
        sv.get("/activity/bank/getDefaultCard", r -> {
            List<JsonObject> cards = st.where("cards", c -> s(c, "userId").equals(s(r.user(), "id")) && i(c, "isDefault") == 1);
            return cards.isEmpty() ? null : Store.pick(cards.get(0), CARD);
        });
        sv.get("/activity/bank/unbindBankCard", r -> {
            JsonObject u = r.user();
            JsonObject c = st.own("cards", "id", r.s("cardId"), u);
            st.arr("cards").remove(c);
            List<JsonObject> left = st.mine("cards", u);
            if (i(c, "isDefault") == 1 && !left.isEmpty()) left.get(0).addProperty("isDefault", 1);
            return "解绑成功";
        });
        sv.post("/activity/bank/bindingBankCardSendMsg", r -> {
            JsonObject u = r.user();
            r.need("geeteToken", "图形验证");
            String no = r.need("bankCardNo", "银行卡号").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw new StubServer.Fail("银行卡号格式不正确");
            for (JsonObject c : st.mine("cards", u)) if (s(c, "bankCardNo").equals(no)) throw new StubServer.Fail("该银行卡已绑定");
            JsonObject p = new JsonObject();
            p.addProperty("tokenId", st.newId() + Long.toHexString(System.nanoTime()));
            p.addProperty("userId", s(u, "id"));
            p.addProperty("bankCardNo", no);
            p.addProperty("openingBank", r.need("openingBank", "开户银行"));
            p.addProperty("branch", r.s("cityName"));
            p.addProperty("mobile", r.need("mobile", "预留手机号"));
            if (r.s("idCard") != null) p.addProperty("idCard", r.s("idCard"));
            if (r.s("name") != null) p.addProperty("name", r.s("name"));
            if (s(u, "idCard").isEmpty() && s(p, "idCard").isEmpty()) throw new StubServer.Fail("请输入身份证号");
            st.sendSms(s(p, "mobile"));
            st.arr("pendingBinds").add(p);
            JsonObject out = new JsonObject();
            out.addProperty("tokenId", s(p, "tokenId"));
            out.addProperty("token_id", s(p, "tokenId"));
            return out;
        });
        sv.post("/activity/bank/bindingBankCardSaveData", r -> {
            JsonObject u = r.user();
            JsonObject p = st.own("pendingBinds", "tokenId", r.s("token_id"), u);
            st.checkSms(s(p, "mobile"), r.need("verifyCode", "验证码"));
            st.arr("pendingBinds").remove(p);
            if (s(u, "idCard").isEmpty() && p.has("idCard")) u.addProperty("idCard", s(p, "idCard"));
            if (s(u, "name").isEmpty() && p.has("name")) u.addProperty("name", s(p, "name"));
            if (s(u, "idCard").equals(s(p, "idCard")) && s(u, "name").equals(s(p, "name"))) u.addProperty("authStatus", 1);
            JsonObject c = Store.pick(p, "userId", "bankCardNo", "openingBank", "branch", "mobile");
            c.addProperty("id", st.newId());
            c.addProperty("isDefault", st.mine("cards", u).isEmpty() ? 1 : 0);
            st.arr("cards").add(c);
            return null;
        });

        // withdrawals
        sv.get("/activity/account/getWithdrawFee", r -> fee(st, r.d("withdraw")));
        sv.get("/activity/account/getWithdrawMobile", r -> s(st.own("cards", "id", r.s("id"), r.user()), "mobile"));
        sv.post("/activity/account/applySendMess", r -> {
            JsonObject u = r.user();
            r.need("geeteToken", "图形验证");
            String m = r.need("mobile", "手机号");
            if (!m.equals(s(u, "mobile")) && st.where("cards", c -> s(c, "userId").equals(s(u, "id")) && s(c, "mobile").equals(m)).isEmpty())
                throw new StubServer.Fail("手机号与账户不符");
            st.sendSms(m);
            return "";
        });
        sv.post("/activity/account/verifyApply", r -> {
            JsonObject u = r.user();
            JsonObject c = st.own("cards", "id", r.s("bankId"), u);
            st.checkSms(r.s("mobile"), r.need("code", "验证码"));
            String no = s(c, "bankCardNo");
            withdraw(st, u, r.d("amount"), "提现到" + s(c, "openingBank") + "(" + no.substring(no.length() - 4) + ")");
            return "";
        });
        sv.post("/activity/account/applyThird", r -> {
            JsonObject u = r.user();
            st.checkSms(r.s("mobile"), r.need("verifyCode", "验证码"));
            String openId = r.need("openId", "账号"), openName = r.need("openName", "真实姓名");
            withdraw(st, u, r.d("amount"), "提现到支付宝(" + openId + ")");
            JsonObject t = new JsonObject();
            t.addProperty("openId", openId);
            t.addProperty("openName", openName);
            if (!u.has("third")) u.add("third", new JsonObject());
            u.getAsJsonObject("third").add(String.valueOf(r.s("bindType")), t);
            return "";
        });
        sv.get("/activity/user/getThird", r -> {
            JsonObject third = r.user().getAsJsonObject("third");
            return third == null ? null : third.get(String.valueOf(r.s("bindType")));
        });
        sv.get("/activity/account/getWithdraw", r -> Store.page(st.mine("withdrawals", r.user()), r.page(), r.size()));
        sv.get("/activity/account/getDealDetail", r -> Store.page(st.mine("trades", r.user()), r.page(), r.size(), "account", "gmtCreate", "money", "type"));
    }

    private static void fillAddress(StubServer.Req r, JsonObject a) {
        a.addProperty("name", r.need("name", "收货人"));
        String m = r.need("mobile", "手机号");
        if (!m.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
        a.addProperty("mobile", m);
        a.addProperty("province", r.need("province", "省份"));
        a.addProperty("city", r.need("city", "城市"));
        a.addProperty("detailedAddress", r.need("detailedAddress", "详细地址"));
        a.addProperty("isDefault", r.i("isDefault", 0) == 1 ? 1 : 0);
    }

    private static void makeDefault(Store st, JsonObject u, JsonObject a) {
        for (JsonObject o : st.mine("addresses", u)) o.addProperty("isDefault", o == a ? 1 : 0);
    }

    /** CashFee: the store's rule (rate with a minimum); feeType 1 = taken out of the amount. */
    static JsonObject fee(Store st, double amount) {
        JsonObject rule = st.obj("withdrawFee");
        JsonObject f = new JsonObject();
        f.addProperty("serviceFee", amount <= 0 ? 0 : Math.max(d(rule, "min"), Math.round(amount * d(rule, "rate") * 100) / 100.0));
        f.addProperty("feeType", i(rule, "feeType"));
        return f;
    }

    private static void withdraw(Store st, JsonObject u, double amount, String memo) {
        if (amount <= 0) throw new StubServer.Fail("请输入提现金额");
        if (amount < d(st.obj("withdrawFee"), "minAmount")) throw new StubServer.Fail("提现金额不能低于" + s(st.obj("withdrawFee"), "minAmount") + "元");
        if (amount > d(u, "accountBal")) throw new StubServer.Fail("可提现余额不足");
        st.moveBalance(u, -amount, memo);
        JsonObject w = new JsonObject();
        w.addProperty("id", st.newId());
        w.addProperty("userId", s(u, "id"));
        w.addProperty("amount", amount);
        w.addProperty("serviceFee", d(fee(st, amount), "serviceFee"));
        w.addProperty("status", "0");
        w.addProperty("auditStatus", "0");
        w.addProperty("auditDesc", "审核中");
        w.addProperty("memo", memo);
        w.addProperty("gmtCreate", Store.now());
        st.arr("withdrawals").add(w);
    }
}
