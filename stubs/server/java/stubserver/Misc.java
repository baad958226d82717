// Replacement server for the app's backend: the car library, credit/loan, top-up, image upload and version routes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.s;

/**
 * Stands in for the car library host, the credit/loan product and application-order services, phone
 * top-up, the image upload host (kept in memory, served back under /view/...) and the version check.
 */
class Misc {
    static final String[] PRODUCT = {"id", "proName", "imageUrl", "proUrl", "viewable", "rebate", "period", "settleStart", "loanType", "proDesc"};
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    static void routes(StubServer sv) {
        Store st = sv.store;

        // car library host ({code, businessCode, msg, data}) and the main host's car list
        sv.post("/api/myc-car/home", r -> {
            JsonObject d = new JsonObject();
            d.add("carSectorObj", st.arr("carHome"));
            return new StubServer.Raw(carEnvelope(1, "0000", "成功", d));
        });
        sv.get("/activity/notice/getCarList", r -> st.arr("cars"));

        // credit cards and loan products
        sv.get("/activity/jifen/bankList", r -> {
            JsonObject m = new JsonObject();
            m.add("list", Store.pickAll(st.where("creditBanks", x -> true), "id", "name", "logo"));
            return m;
        });
        sv.get("/activity/jifen/bankInfo", r -> {
            JsonObject b = st.byId("creditBanks", r.s("bank_id"));
            if (b == null) throw new StubServer.Fail("银行不存在");
            JsonObject m = new JsonObject();
            m.add("info", b);
            return m;
        });
        sv.get("/activity/busness/getPorTypeList", r -> Store.pickAll(st.where("proTypes", x -> true), "id", "typeDesc", "image", "typeIntr"));
        sv.get("/activity/busness/getProList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.where("proTypes", x -> true)) {
                JsonObject m = Store.pick(t, "typeDesc");
                m.add("list", Store.pickAll(st.where("products", p -> s(p, "typeId").equals(s(t, "id"))), PRODUCT));
                out.add(m);
            }
            return out;
        });
        sv.post("/activity/busness/getProList", r -> byLoanType(st, r.s("typeId")));
        sv.post("/activity/busness/getProductList", r -> byLoanType(st, r.s("typeId")));
        sv.post("/activity/busness/getPushProduct", r -> Store.pickAll(st.where("products", p -> s(p, "typeId").equals(r.s("typeId"))
                && (r.s("loanType") == null || s(p, "loanType").equals(r.s("loanType")))), PRODUCT));
        sv.get("/activity/busness/getRecentPro", r -> Store.pickAll(st.where("products", p -> p.has("recent")), PRODUCT));
        sv.get("/activity/busness/getFirstPagePro", r -> Store.pickAll(st.where("products", p -> p.has("firstPage")),
                "id", "proName", "imageUrl", "proUrl", "viewable", "rebate", "period", "settleStart"));

        // application orders (made on the products' own pages; seeded here)
        sv.post("/activity/order/getOrderList", r -> {
            List<JsonObject> rows = st.mine("appOrders", r.user());
            String status = r.s("applyStatus"), cond = r.s("condition"), pro = r.s("proId"), start = r.s("start"), end = r.s("end");
            rows.removeIf(o -> status != null && !status.isEmpty() && !s(o, "applyStatus").equals(status)
                    || cond != null && !cond.isEmpty() && !s(o, "proName").contains(cond) && !s(o, "mobile").contains(cond) && !s(o, "uoNum").equals(cond)
                    || pro != null && !pro.isEmpty() && !s(st.byId("products", s(o, "proId")), "typeId").equals(pro)
                    || start != null && !start.isEmpty() && s(o, "gmtCreateTime").compareTo(start) < 0
                    || end != null && !end.isEmpty() && s(o, "gmtCreateTime").substring(0, 10).compareTo(end) > 0);
            return Store.page(rows, r.page(), r.size(), "uoNum", "proName", "mobile", "applyStatus", "auditDesc", "needCommit", "gmtCreateTime", "gmtModify");
        });
        sv.get("/activity/order/getOneOrder", r -> Store.pick(st.own("appOrders", "uoNum", r.s("uoNum"), r.user()),
                "uoNum", "proName", "mobile", "needCommit", "gmtCreateTime", "gmtModify", "images"));
        sv.get("/activity/order/getUploadInfo", r -> {
            JsonObject o = st.own("appOrders", "uoNum", r.s("uoNum"), r.user());
            return s(st.byId("products", s(o, "proId")), "uploadInfo");
        });
        sv.post("/activity/order/uploadOrderImage", r -> {
            JsonObject o = st.own("appOrders", "uoNum", r.s("uoNum"), r.user());
            JsonElement imgs = r.body.get("images");
            if (imgs == null || !imgs.isJsonArray() || imgs.getAsJsonArray().size() == 0) throw new StubServer.Fail("请上传图片");
            o.add("images", imgs);
            o.addProperty("needCommit", 0);
            o.addProperty("applyStatus", "1");
            o.addProperty("auditDesc", "资料审核中");
            o.addProperty("gmtModify", Store.now());
            return new StubServer.Msg("上传成功，请等待审核", "");
        });

        // phone top-up
        sv.get("/activity/promote/telQuery", r -> {
            JsonObject c = carrier(st, r.need("mobile", "手机号"));
            return Store.pick(c, "province", "list");
        });
        sv.get("/activity/promote/proList", r -> st.obj("recharge").get("proList"));
        sv.post("/activity/promote/order", r -> {
            JsonObject u = r.user();
            String mobile = r.need("mobile", "手机号");
            JsonObject c = carrier(st, mobile);
            JsonObject den = null;
            for (JsonElement e : c.getAsJsonArray("list")) if (s(e.getAsJsonObject(), "id").equals(r.s("chargeId"))) den = e.getAsJsonObject();
            if (den == null) throw new StubServer.Fail("请选择充值面额");
            return rechargeOrder(st, u, mobile, s(c, "province") + "话费" + s(den, "denomination") + "元", d(den, "price"), s(c, "image"));
        });
        sv.get("/activity/promote/chargeLog", r -> Store.page(st.mine("rechargeOrders", r.user()), r.page(), r.size(),
                "chargeName", "mobile", "price", "image", "status", "gmtCreate"));
        sv.get("/activity/promote/getChargeProInfo", r -> {
            JsonObject p = st.find("chargePros", "id", r.s("id"));
            if (p == null) throw new StubServer.Fail("充值项目不存在");
            return p;
        });
        sv.get("/activity/promote/chargeDetail", r -> {
            JsonObject p = st.find("chargeDetails", "typeId", r.s("typeId"));
            if (p == null) throw new StubServer.Fail("充值项目不存在");
            return p;
        });
        sv.post("/activity/promote/getCharge", r -> {
            JsonObject u = r.user();
            String number = r.need("number", "充值账号");
            for (JsonObject p : st.where("chargeDetails", x -> true))
                for (JsonElement e : p.getAsJsonArray("cates")) {
                    JsonObject c = e.getAsJsonObject();
                    if (s(c, "detailId").equals(r.s("detailId")))
                        return rechargeOrder(st, u, number, s(c, "category") + s(c, "categoryPrice"), d(c, "price"), s(p, "image"));
                }
            throw new StubServer.Fail("请选择充值项目");
        });

        // image upload host: success is status 0 there
        sv.post("/image-api/uploadMaterial", r -> {
            String path = keep(st, r, r.s("module"));
            JsonObject one = new JsonObject();
            one.addProperty("store", path);
            JsonArray data = new JsonArray();
            data.add(one);
            JsonObject env = new JsonObject();
            env.addProperty("status", 0);
            env.addProperty("message", "上传成功");
            env.add("data", data);
            return new StubServer.Raw(env);
        });
        sv.post("/image-api/bucket/uploadBaseFile", r -> r.base + "view" + keep(st, r, "/" + r.s("bucketName") + "/" + r.s("objectName")));

        // version: data only when the store names a newer version than the caller's
        sv.get("/activity/app/version", r -> {
            JsonObject v = st.obj("appVersion");
            return newer(s(v, "versionName"), String.valueOf(r.s("curVersion"))) ? v : null;
        });
    }

    static JsonObject carEnvelope(int code, String businessCode, String msg, JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("businessCode", businessCode);
        env.addProperty("msg", msg);
        if (data != null) env.add("data", data);
        return env;
    }

    /** A generated picture (poster, share image, mini-program code), kept and served by URL. */
    static String picture(StubServer sv, StubServer.Req r, String name) {
        sv.store.files.put("/" + name + ".png", PNG);
        return r.base + "view/" + name + ".png";
    }

    private static JsonArray byLoanType(Store st, String typeId) {
        JsonObject type = st.byId("proTypes", typeId);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject p : st.where("products", p -> s(p, "typeId").equals(typeId)))
            groups.computeIfAbsent(s(p, "loanType"), k -> new JsonArray()).add(Store.pick(p, PRODUCT));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("loanType", g.getKey());
            m.addProperty("typeDesc", s(type, "typeDesc"));
            m.add("list", g.getValue());
            out.add(m);
        }
        return out;
    }

    private static JsonObject carrier(Store st, String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
        for (JsonElement e : st.obj("recharge").getAsJsonArray("carriers"))
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("prefixes"))
                if (mobile.startsWith(p.getAsString())) return e.getAsJsonObject();
        throw new StubServer.Fail("暂不支持该号码充值");
    }

    private static String rechargeOrder(Store st, JsonObject u, String mobile, String name, double price, String image) {
        JsonObject o = new JsonObject();
        String no = st.orderNo();
        o.addProperty("orderId", no);
        o.addProperty("userId", s(u, "id"));
        o.addProperty("mobile", mobile);
        o.addProperty("chargeName", name);
        o.addProperty("price", price);
        o.addProperty("image", image);
        o.addProperty("status", "待支付");
        o.addProperty("gmtCreate", Store.now());
        st.arr("rechargeOrders").add(o);
        return no;
    }

    /** Keeps the uploaded file; returns its path under /view. */
    private static String keep(Store st, StubServer.Req r, String folder) {
        String field = r.fileNames.keySet().stream().findFirst().orElseThrow(() -> new StubServer.Fail("请选择文件"));
        String fn = r.fileNames.get(field);
        String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : ".jpg";
        String dir = folder == null || folder.equals("null") ? "" : folder.replaceAll("/+$", "");
        String path = (dir.startsWith("/") ? dir : "/" + dir) + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + st.newId() + ext;
        st.files.put(path.replaceAll("/+", "/"), r.parts.get(field));
        return path.replaceAll("/+", "/");
    }

    private static boolean newer(String latest, String current) {
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int k = 0; k < Math.max(a.length, b.length); k++) {
            int x = k < a.length ? num(a[k]) : 0, y = k < b.length ? num(b[k]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static int num(String s) {
        try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; }
    }

    /** Splits a multipart/form-data body into fields (file fields also get their file name). */
    static void multipart(byte[] raw, String type, Map<String, byte[]> parts, Map<String, String> fileNames) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int next = indexOf(raw, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] body = java.util.Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            String name = attr(head, "name");
            if (name != null) {
                parts.put(name, body);
                String fn = attr(head, "filename");
                if (fn != null) fileNames.put(name, fn);
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
