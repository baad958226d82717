// Replacement server for the app's backend: its in-memory store, loaded from data/store.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * The replacement backend's data, kept in memory: loaded fresh from data/store.json for each server,
 * then changed by what the app posts (users, sessions, SMS codes, orders, balances, uploads).
 */
class Store {
    final JsonObject db;
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    /** The day store.json's dates were written around: load() moves them all by the days from it to today. */
    static final LocalDate SEED_DAY = LocalDate.of(2026, 12, 17);

    private Store(JsonObject db) { this.db = db; }

    static Store load() {
        try {
            Path p = Paths.get(System.getProperty("stubserver.data", "stubs/server/data/store.json"));
            return new Store(JsonParser.parseString(shift(Files.readString(p))).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read store.json (set -Dstubserver.data=<path>)", e);
        }
    }

    /** Each date of the seed ("2026-12-16", "2026年12月16日") moved by the days from SEED_DAY to today, in its own format. */
    private static String shift(String json) {
        long days = ChronoUnit.DAYS.between(SEED_DAY, LocalDate.now());
        return Pattern.compile("(?<!\\d)(\\d{4})([-年])(\\d\\d)([-月])(\\d\\d)(?!\\d)").matcher(json).replaceAll(m -> {
            LocalDate d = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(3)), Integer.parseInt(m.group(5))).plusDays(days);
            return String.format("%d%s%02d%s%02d", d.getYear(), m.group(2), d.getMonthValue(), m.group(4), d.getDayOfMonth());
        });
    }

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject obj(String name) { return db.getAsJsonObject(name); }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(coll)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Rows of a collection that belong to this user (field userId), newest first. */
    List<JsonObject> mine(String coll, JsonObject user) {
        List<JsonObject> out = where(coll, o -> s(o, "userId").equals(s(user, "id")));
        java.util.Collections.reverse(out);
        out.sort((a, b) -> time(b).compareTo(time(a)));
        return out;
    }

    private static String time(JsonObject o) {
        for (String k : new String[]{"gmtCreate", "gmtCreateTime", "tkPaidTime"}) if (o.has(k)) return s(o, k);
        return "";
    }

    JsonObject find(String coll, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : arr(coll)) if (value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    JsonObject byId(String coll, String id) { return find(coll, "id", id); }

    /** A caller's own row, else a failure. */
    JsonObject own(String coll, String key, String value, JsonObject user) {
        JsonObject o = find(coll, key, value);
        if (o == null || !s(o, "userId").equals(s(user, "id"))) throw new StubServer.Fail("记录不存在");
        return o;
    }

    String newId() { return String.valueOf(++seq); }

    String orderNo() { return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    // --- SMS codes: one current code per phone, used once ---

    String sendSms(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        lastSms.put(phone, code);
        System.out.println("[sms] to " + phone + ": code " + code);
        return code;
    }

    void checkSms(String phone, String code) {
        if (code == null || phone == null || !code.equals(lastSms.get(phone))) throw new StubServer.Fail("验证码错误");
        lastSms.remove(phone);
    }

    // --- users and sessions ---

    JsonObject userByMobile(String mobile) { return find("users", "mobile", mobile); }

    JsonObject createUser(String mobile, String invitationCode) {
        JsonObject inviter = inviter(invitationCode);
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
        JsonObject u = new JsonObject();
        u.addProperty("id", newId());
        u.addProperty("mobile", mobile);
        u.addProperty("name", "");
        u.addProperty("invitationCode", newInvitationCode());
        u.addProperty("inviterId", s(inviter, "id"));
        u.addProperty("levelId", 1);
        u.addProperty("payStatus", 0);
        u.addProperty("authStatus", 0);
        u.addProperty("userGrowth", 0);
        u.addProperty("accountBal", 0);
        u.addProperty("gmtCreateTime", now());
        arr("users").add(u);
        return u;
    }

    /** The user whose invitation code this is, else a failure. */
    JsonObject inviter(String invitationCode) {
        if (invitationCode == null || invitationCode.isEmpty()) throw new StubServer.Fail("请填写邀请码");
        JsonObject inviter = find("users", "invitationCode", invitationCode);
        if (inviter == null) throw new StubServer.Fail("邀请码不存在");
        return inviter;
    }

    private String newInvitationCode() {
        String c;
        do { c = UUID.randomUUID().toString().substring(0, 6).toUpperCase(); } while (find("users", "invitationCode", c) != null);
        return c;
    }

    /** A fresh token for this user, as LoginModel. */
    JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s(u, "id"));
        JsonObject m = new JsonObject();
        m.addProperty("token", token);
        m.addProperty("invitationCode", s(u, "invitationCode"));
        m.addProperty("payStatus", s(u, "payStatus"));
        m.addProperty("authStatus", s(u, "authStatus"));
        m.addProperty("hasPWD", !s(u, "password").isEmpty());
        return m;
    }

    /** Changes the balance and writes a transaction row (Trade: type 1 income, 2 expense). */
    void moveBalance(JsonObject u, double delta, String memo) {
        double bal = Math.round((d(u, "accountBal") + delta) * 100) / 100.0;
        if (bal < 0) throw new StubServer.Fail("余额不足");
        u.addProperty("accountBal", bal);
        JsonObject t = new JsonObject();
        t.addProperty("userId", s(u, "id"));
        t.addProperty("account", bal);
        t.addProperty("money", String.format("%.2f", Math.abs(delta)));
        t.addProperty("type", delta >= 0 ? 1 : 2);
        t.addProperty("memo", memo);
        t.addProperty("gmtCreate", now());
        arr("trades").add(t);
    }

    // --- JSON helpers ---

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static int i(JsonObject o, String k) { return (int) d(o, k); }

    /** A copy holding only these fields. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k).deepCopy());
        return c;
    }

    static JsonArray pickAll(List<JsonObject> rows, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(keys.length == 0 ? o : pick(o, keys));
        return a;
    }

    static List<JsonObject> pickAllObjects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** A page {total, page (= page count), rows}; pages are 1-based. */
    static JsonObject page(List<JsonObject> rows, int page, int size, String... keys) {
        JsonObject p = new JsonObject();
        p.addProperty("total", rows.size());
        p.addProperty("page", (rows.size() + size - 1) / size);
        int from = Math.min(rows.size(), (page - 1) * size);
        p.add("rows", pickAll(rows.subList(from, Math.min(rows.size(), from + size)), keys));
        return p;
    }
}
