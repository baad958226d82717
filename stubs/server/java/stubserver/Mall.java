// Replacement server for the app's backend: the mall routes (product feeds, search, item detail, share, rebate orders).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubserver.Store.d;
import static stubserver.Store.s;

/**
 * Stands in for the mall services (Taobao- and PDD-style product feeds, search with history, item
 * detail, share words and pictures, rebate orders), answered from the store's own catalogue.
 */
class Mall {
    static final String[] TB = {"item_id", "title", "pict_url", "zk_final_price", "coupon_amount", "commission_rate",
            "volume", "nick", "coupon_share_url", "click_url", "seller_id", "reserve_price", "coupon_start_time", "coupon_end_time"};
    static final String[] PDD = {"goodsId", "goodsName", "goodsImageUrl", "minNormalPrice", "couponMinOrderAmount",
            "promotionRate", "salesTip", "mallName"};

    static void routes(StubServer sv) {
        Store st = sv.store;
        JsonObject mall = st.obj("mall");

        sv.get("/activity/mall/firstPage", r -> mall.get("firstPage"));
        sv.get("/activity/mall/getCategory", r -> Store.pickAll(st.where("categories", c -> s(c, "type").equals(r.s("type"))), "materialId", "category"));
        sv.get("/activity/mall/matFromCat", r -> tb(pageOf(st.where("tbItems", t -> s(t, "materialId").equals(r.s("materialId"))), r)));
        sv.get("/activity/mall/itemInfo", r -> {
            JsonObject t = tbItem(st, r.s("item_id"));
            JsonObject o = Store.pick(t, "title", "pict_url", "zk_final_price", "reserve_price", "volume", "nick", "seller_id", "cat_name", "provcity");
            o.addProperty("num_iid", s(t, "item_id"));
            o.addProperty("item_url", s(t, "click_url"));
            JsonObject imgs = new JsonObject();
            imgs.add("string", t.get("images"));
            o.add("small_images", imgs);
            return o;
        });
        sv.get("/activity/mall/recommend", r -> {
            JsonObject t = tbItem(st, r.s("item_id"));
            List<JsonObject> same = st.where("tbItems", x -> s(x, "materialId").equals(s(t, "materialId")) && x != t);
            return tb(same.subList(0, Math.min(same.size(), r.size())));
        });
        sv.post("/activity/mall/search", r -> {
            String q = r.need("q", "搜索内容");
            boolean pdd = "2".equals(r.s("productSource"));
            JsonObject u = r.userOrNull();
            if (u != null) {
                JsonArray h = history(u, pdd);
                for (int i = h.size() - 1; i >= 0; i--) if (h.get(i).getAsString().equals(q)) h.remove(i);
                JsonArray n = new JsonArray();
                n.add(q);
                n.addAll(h);
                u.add(pdd ? "pddHistory" : "tbHistory", n);
            }
            List<JsonObject> rows = st.where(pdd ? "pddItems" : "tbItems", x -> s(x, pdd ? "goodsName" : "title").contains(q));
            // orderBy: 1/2 price up/down, 3/4 sales up/down (the screen's arrows)
            int by = r.i("orderBy", 0);
            String key = by > 2 ? (pdd ? "sales" : "volume") : pdd ? "minNormalPrice" : "zk_final_price";
            if (by > 0) rows.sort(Comparator.comparingDouble(x -> (by % 2 == 0 ? -1 : 1) * d(x, key)));
            return pdd ? pddSearch(pageOf(rows, r)) : tb(pageOf(rows, r));
        });
        sv.get("/activity/mall/searchHistory", r -> searchData(mall, r.userOrNull(), false));
        sv.get("/activity/mall/pddSearchHistory", r -> searchData(mall, r.userOrNull(), true));
        sv.get("/activity/mall/deleteHistory", r -> { r.user().add("tbHistory", new JsonArray()); return ""; });
        sv.get("/activity/mall/pddDeleteHistory", r -> { r.user().add("pddHistory", new JsonArray()); return ""; });

        sv.get("/activity/mall/pddProductType", r -> mall.get("pddTypes"));
        sv.get("/activity/mall/pddProductsByType", r -> {
            String opt = r.s("optId");
            List<JsonObject> rows = st.where("pddItems", x -> opt == null || s(x, "optId").equals(opt) || x.has("featured") && featured(mall, opt));
            int sort = r.i("sortType", 0);
            if (sort == 3 || sort == 4) rows.sort(Comparator.comparingDouble(x -> (sort == 4 ? 1 : -1) * d(x, "minNormalPrice")));
            if (sort == 5 || sort == 6) rows.sort(Comparator.comparingDouble(x -> (sort == 6 ? 1 : -1) * d(x, "sales")));
            return pddSearch(pageOf(rows, r));
        });
        sv.get("/activity/mall/pddCoupleProduct", r -> pddBasic(pageOf(st.where("pddItems", x -> d(x, "couponDiscount") > 0), r)));
        sv.get("/activity/mall/pddGuessLike", r -> {
            if (r.s("goodId") == null) return pddBasic(pageOf(st.where("pddItems", x -> true), r));
            JsonObject g = pddItem(st, r.s("goodId"));
            return pddBasic(pageOf(st.where("pddItems", x -> x != g && s(x, "optId").equals(s(g, "optId"))), r));
        });
        sv.get("/activity/mall/pddProductDetail", r -> {
            JsonObject g = pddItem(st, r.s("goodId")).deepCopy();
            g.remove("featured");
            JsonArray one = new JsonArray();
            one.add(g);
            JsonObject resp = new JsonObject();
            resp.add("goodsDetails", one);
            JsonObject o = new JsonObject();
            o.add("goodsDetailResponse", resp);
            return o;
        });
        sv.get("/activity/mall/pddTheme", r -> Store.pickAll(st.where("pddThemes", x -> true), "id", "name", "imageUrl"));
        sv.get("/activity/mall/pddThemeGoods", r -> {
            JsonObject th = st.byId("pddThemes", r.s("theme_id"));
            if (th == null) throw new StubServer.Fail("专题不存在");
            JsonArray out = new JsonArray();
            for (JsonElement id : th.getAsJsonArray("goods")) out.add(Store.pick(pddItem(st, id.getAsString()), PDD));
            return out;
        });

        // authorisation, share links and pictures
        sv.post("/activity/mall/needPddAuth", r -> {
            JsonObject u = r.user();
            JsonObject b = new JsonObject();
            b.addProperty("need", u.has("pddAuth") ? 0 : 1);
            return b;
        });
        sv.post("/activity/mall/getPddAuth", r -> { r.user().addProperty("pddAuth", true); return null; });
        sv.post("/activity/mall/saveToken", r -> {
            JsonObject u = r.user();
            u.addProperty("tbNick", r.need("nick", "淘宝账号"));
            u.addProperty("tbOpenUid", r.s("openUid"));
            return null;
        });
        sv.post("/activity/mall/getPddShare", r -> {
            JsonObject u = r.user();
            JsonObject g = pddItem(st, r.s("itemId"));
            JsonObject m = new JsonObject();
            String link = "https://p.pdd.example/goods?goods_id=" + s(g, "goodsId") + "&code=" + s(u, "invitationCode");
            m.addProperty("shortUrl", link);
            m.addProperty("tbWord", link);
            m.addProperty("pddschemaUrl", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + s(g, "goodsId"));
            return m;
        });
        sv.post("/activity/mall/getShare", r -> {
            JsonObject u = r.user();
            JsonObject t = tbItem(st, r.s("itemId"));
            JsonObject word = new JsonObject();
            word.addProperty("model", "￥" + Integer.toHexString((s(t, "item_id") + s(u, "invitationCode")).hashCode()) + "￥");
            JsonObject b = new JsonObject();
            b.addProperty("tbWord", word.toString());
            return b;
        });
        sv.post("/activity/mall/imageCreate", r -> Misc.picture(sv, r, "share/" + r.need("itemId", "商品") + "_" + s(r.user(), "id")));
        sv.post("/activity/mall/getShareImage", r -> Store.pickAll(st.where("shareImages", x -> true), "id", "url"));
        sv.post("/activity/mall/shareImageCreate", r -> {
            r.user();
            return Misc.picture(sv, r, "invite/" + r.need("code", "邀请码") + "_" + r.need("imageId", "图片"));
        });
        sv.post("/activity/mall/getPushOrder", r -> {
            String status = r.s("status"), q = r.s("search");
            List<JsonObject> rows = st.mine("mallOrders", r.user());
            rows.removeIf(o -> (status != null && !status.equals("0") && !status.equals(s(o, "status")))
                    || (q != null && !q.isEmpty() && !s(o, "itemTitle").contains(q) && !s(o, "tradeParentId").equals(q)));
            return Store.page(rows, r.page(), r.size(), "tradeParentId", "itemTitle", "itemImg", "alipayTotalPrice", "rebate", "status", "tkPaidTime", "orderType");
        });
    }

    private static boolean featured(JsonObject mall, String optId) {
        for (JsonElement e : mall.getAsJsonArray("pddTypes"))
            if (s(e.getAsJsonObject(), "optId").equals(optId)) return s(e.getAsJsonObject(), "optName").equals("精选");
        return false;
    }

    private static List<JsonObject> pageOf(List<JsonObject> rows, StubServer.Req r) {
        int from = Math.min(rows.size(), (r.page() - 1) * r.size());
        return rows.subList(from, Math.min(rows.size(), from + r.size()));
    }

    private static JsonObject tb(List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.add("map_data", Store.pickAll(rows, TB));
        return o;
    }

    private static JsonObject pddSearch(List<JsonObject> rows) {
        JsonObject list = new JsonObject();
        list.add("goodsList", Store.pickAll(rows, PDD));
        JsonObject o = new JsonObject();
        o.add("goodsSearchResponse", list);
        return o;
    }

    private static JsonObject pddBasic(List<JsonObject> rows) {
        JsonObject list = new JsonObject();
        list.add("list", Store.pickAll(rows, PDD));
        JsonObject o = new JsonObject();
        o.add("goodsBasicDetailResponse", list);
        return o;
    }

    private static JsonObject tbItem(Store st, String id) {
        JsonObject t = st.find("tbItems", "item_id", id);
        if (t == null) throw new StubServer.Fail("商品不存在");
        return t;
    }

    private static JsonObject pddItem(Store st, String id) {
        JsonObject g = st.find("pddItems", "goodsId", id);
        if (g == null) throw new StubServer.Fail("商品不存在");
        return g;
    }

    private static JsonArray history(JsonObject u, boolean pdd) {
        JsonArray h = u == null ? null : u.getAsJsonArray(pdd ? "pddHistory" : "tbHistory");
        return h == null ? new JsonArray() : h;
    }

    private static JsonObject searchData(JsonObject mall, JsonObject u, boolean pdd) {
        JsonObject o = new JsonObject();
        o.add("history", history(u, pdd));
        o.add("discovery", mall.get("discovery"));
        return o;
    }
}
