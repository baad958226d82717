// Replacement server for the app's backend: the account routes (SMS codes, register, logins, passwords, user detail).
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.s;

/** Stands in for the account service: SMS codes, register, logins, passwords, user detail and verification. */
class Account {
    static void routes(StubServer sv) {
        Store st = sv.store;
        Set<String> carrierVerified = new HashSet<>();

        // SMS sending: each needs the captcha token and stores a fresh code for the phone
        sv.post("/activity/user/registerOrLoginSendMess", r -> {
            String mobile = r.need("mobile", "手机号");
            r.need("geeteToken", "图形验证");
            st.sendSms(mobile);
            return st.userByMobile(mobile) != null ? "1" : "2";
        });
        sv.post("/activity/user/register_send_message", r -> {
            r.need("geeteToken", "图形验证");
            if (st.userByMobile(r.s("mobile")) != null) throw new StubServer.Fail("该手机号已注册");
            st.sendSms(r.s("mobile"));
            return null;
        });
        sv.post("/activity/user/login_send_message", r -> {
            r.need("geeteToken", "图形验证");
            if (st.userByMobile(r.s("mobile")) == null) throw new StubServer.Fail("没有此账号信息，请先注册");
            st.sendSms(r.s("mobile"));
            return null;
        });
        sv.post("/activity/user/setPwdSendMess", r -> {
            r.need("geeteToken", "图形验证");
            if (st.userByMobile(r.s("mobile")) == null) throw new StubServer.Fail("没有此账号信息，请先注册");
            st.sendSms(r.s("mobile"));
            return null;
        });
        sv.post("/activity/user/updatePwdSendMess", r -> {
            JsonObject u = r.user();
            r.need("geeteToken", "图形验证");
            if (!s(u, "password").equals(r.s("oldPwd"))) throw new StubServer.Fail("原密码错误");
            st.sendSms(s(u, "mobile"));
            return null;
        });

        // register / login
        sv.post("/activity/user/registerOrLogin", r -> {
            String mobile = r.need("mobile", "手机号");
            if (st.userByMobile(mobile) == null) st.inviter(r.s("invitationCode"));
            st.checkSms(mobile, r.need("verificationCode", "验证码"));
            JsonObject u = st.userByMobile(mobile);
            if (u != null && r.s("secret") != null) throw new StubServer.Fail("该手机号已注册");
            if (u == null) {
                u = st.createUser(mobile, r.s("invitationCode"));
                if (r.s("secret") != null) u.addProperty("password", r.s("secret"));
            }
            return st.login(u);
        });
        sv.post("/activity/user/register", r -> {
            String mobile = r.need("mobile", "手机号");
            if (st.userByMobile(mobile) == null) st.inviter(r.s("invitationCode"));
            st.checkSms(mobile, r.need("verificationCode", "验证码"));
            if (st.userByMobile(mobile) != null) throw new StubServer.Fail("该手机号已注册");
            JsonObject u = st.createUser(mobile, r.s("invitationCode"));
            if (r.s("password") != null) u.addProperty("password", r.s("password"));
            return st.login(u);
        });
        sv.post("/activity/user/loginByPwd", r -> {
            JsonObject u = st.userByMobile(r.need("mobile", "手机号"));
            String pwd = r.need("password", "密码");
            if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(pwd)) throw new StubServer.Fail("手机号或密码错误");
            return st.login(u);
        });
        sv.post("/activity/user/loginByVerificationCode", r -> {
            String mobile = r.need("mobile", "手机号");
            JsonObject u = st.userByMobile(mobile);
            if (u == null) throw new StubServer.Fail("没有此账号信息，请先注册");
            st.checkSms(mobile, r.need("verificationCode", "验证码"));
            return st.login(u);
        });
        // one-tap login: the carrier's token is looked up in the store's table of carrier tokens
        sv.post("/activity/push/oneLogin", r -> {
            String mobile = r.s("token") == null ? null : s(st.obj("carrierTokens"), r.s("token"));
            if (mobile == null || mobile.isEmpty()) throw new StubServer.Fail("一键登录失败，请使用其他方式登录");
            carrierVerified.add(mobile);
            JsonObject m = new JsonObject();
            m.addProperty("mobile", mobile);
            m.addProperty("flag", st.userByMobile(mobile) != null ? 1 : 0);
            return m;
        });
        sv.post("/activity/push/loginByGeeOne", r -> {
            String mobile = r.need("mobile", "手机号");
            if (!carrierVerified.contains(mobile)) throw new StubServer.Fail("请先完成一键登录验证");
            JsonObject u = st.userByMobile(mobile);
            if (u == null) {
                if (r.s("invitationCode") == null) throw new StubServer.Fail("没有此账号信息，请先注册");
                u = st.createUser(mobile, r.s("invitationCode"));
                if (r.s("secret") != null) u.addProperty("password", r.s("secret"));
            }
            return st.login(u);
        });
        sv.post("/activity/push/loginByWeChat", r -> {
            JsonObject u = r.s("unionId") != null ? st.find("users", "unionId", r.s("unionId")) : st.find("users", "openId", r.s("openId"));
            if (u == null) throw new StubServer.Fail("微信未绑定手机号");
            return st.login(u);
        });
        sv.post("/activity/push/loginOrRegByWX", r -> {
            String mobile = r.need("mobile", "手机号");
            if (st.userByMobile(mobile) == null) st.inviter(r.s("invitationCode"));
            st.checkSms(mobile, r.need("verificationCode", "验证码"));
            JsonObject u = st.userByMobile(mobile);
            if (u == null) u = st.createUser(mobile, r.s("invitationCode"));
            for (String k : new String[]{"openId", "unionId", "openName", "image"}) if (r.s(k) != null) u.addProperty(k, r.s(k));
            if (u.get("headPortraitUrl") == null && r.s("image") != null) u.addProperty("headPortraitUrl", r.s("image"));
            return st.login(u);
        });

        // passwords
        sv.post("/activity/user/resetPwd", r -> {
            String mobile = r.need("mobile", "手机号");
            JsonObject u = st.userByMobile(mobile);
            if (u == null) throw new StubServer.Fail("没有此账号信息，请先注册");
            st.checkSms(mobile, r.need("code", "验证码"));
            u.addProperty("password", r.need("password", "密码"));
            return null;
        });
        sv.post("/activity/user/setPassword", r -> {
            JsonObject u = r.user();
            u.addProperty("password", r.need("password", "密码"));
            return null;
        });
        sv.post("/activity/user/updatePassword", r -> {
            JsonObject u = r.user();
            String pwd = r.need("newPwd", "新密码");
            if (!s(u, "password").equals(r.s("oldPwd"))) throw new StubServer.Fail("原密码错误");
            if (pwd.equals(r.s("oldPwd"))) throw new StubServer.Fail("新密码不能与原密码相同");
            st.checkSms(s(u, "mobile"), r.need("code", "验证码"));
            u.addProperty("password", pwd);
            return null;
        });

        // user info
        sv.post("/activity/user/detail", r -> detail(st, r.user()));
        sv.post("/activity/user/auth", r -> {
            JsonObject u = r.user();
            String id = r.need("idNumber", "身份证号");
            String name = r.need("realName", "真实姓名");
            if (!id.matches("\\d{17}[\\dXx]")) throw new StubServer.Fail("身份证号格式不正确");
            u.addProperty("idCard", id);
            u.addProperty("name", name);
            u.addProperty("authStatus", 1);
            return null;
        });
        sv.get("/activity/push/getPersonInfo", r -> {
            JsonObject u = r.user();
            JsonObject p = new JsonObject();
            p.addProperty("orders", st.mine("goodsOrders", u).size() + st.mine("mallOrders", u).size());
            p.addProperty("funs", Income.fans(st, u, 0).size());
            p.addProperty("team", String.valueOf(Income.fans(st, u, 0).size() + Income.fans(st, u, 1).size()));
            double total = 0, today = 0;
            for (JsonObject l : st.mine("ledger", u)) {
                total += d(l, "rebate");
                if (s(l, "gmtCreate").startsWith(Store.now().substring(0, 10))) today += d(l, "rebate");
            }
            p.addProperty("total", String.format("%.2f", total));
            p.addProperty("today", today);
            p.addProperty("todayAll", today);
            p.addProperty("balance", d(u, "accountBal"));
            p.addProperty("giftRebate", 0);
            return p;
        });
    }

    /** UserInfoModel of a user. */
    static JsonObject detail(Store st, JsonObject u) {
        JsonObject m = Store.pick(u, "id", "name", "mobile", "idCard", "invitationCode", "levelId", "payStatus",
                "authStatus", "userGrowth", "headPortraitUrl", "gmtCreateTime", "accountBal");
        m.addProperty("username", s(u, "mobile"));
        m.addProperty("whiteMobile", s(u, "mobile"));
        m.addProperty("levelName", levelName(u));
        m.addProperty("hasBankCard", !st.mine("cards", u).isEmpty());
        m.addProperty("hasAddress", !st.mine("addresses", u).isEmpty());
        return m;
    }

    /** Members (payStatus 1) are black gold; others are plain or, by authStatus 1, white gold. */
    static String levelName(JsonObject u) {
        return i(u, "payStatus") == 1 ? "黑金会员" : i(u, "authStatus") == 1 ? "白金会员" : "普通会员";
    }
}
