// Replacement server for the app's backend: the notice, message, banner, help-centre and feedback routes.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Store.i;
import static stubserver.Store.s;

/** Stands in for the notice, message, banner, help-centre and feedback services. */
class NoticeHelp {
    static void routes(StubServer sv) {
        Store st = sv.store;

        sv.post("/activity/notice/getNoticeList", r -> {
            List<JsonObject> rows = st.where("notices", n -> s(n, "type").equals(r.s("type")));
            rows.sort((a, b) -> i(b, "isTop") != i(a, "isTop") ? i(b, "isTop") - i(a, "isTop") : s(b, "onlineTime").compareTo(s(a, "onlineTime")));
            return Store.page(rows, r.page(), r.size(), "id", "description", "onlineTime", "readCount", "excerpt", "isTop", "imageUrl");
        });
        sv.get("/activity/notice/getOneById", r -> {
            JsonObject n = st.byId("notices", r.s("id"));
            if (n == null) throw new StubServer.Fail("公告不存在");
            n.addProperty("readCount", i(n, "readCount") + 1);
            JsonObject d = Store.pick(n, "title", "content", "onlineTime", "readCount");
            d.addProperty("subtitle", s(n, "title"));
            d.addProperty("gmtCreate", s(n, "onlineTime"));
            return d;
        });
        sv.get("/activity/notice/getMessageList", r -> Store.page(st.mine("messages", r.user()), r.page(), r.size(), "content", "gmtCreate", "type"));
        sv.get("/activity/notice/getBannerList", r -> Store.pickAll(st.where("banners", b -> s(b, "location").equals(r.s("location"))
                && (r.s("bannerType") == null || s(b, "bannerType").equals(r.s("bannerType")))), "id", "url", "dispatcherUrl", "description"));
        sv.get("/activity/busness/getLeTitle", r -> st.arr("leTitles"));

        sv.post("/activity/feedback/get_feedback_type_list", r -> Store.pickAll(st.where("helpTypes", t -> {
            JsonElement use = t.get("use");
            return use == null || use.toString().contains("\"" + r.s("type") + "\"");
        }), "id", "title"));
        sv.post("/activity/feedback/get_feedback_info_list_by_type", r -> {
            String title = r.s("title");
            return Store.pickAll(st.where("helpQuestions", q -> title != null ? s(q, "title").contains(title)
                    : s(q, "typeId").equals(r.s("typeId"))), "id", "title");
        });
        sv.post("/activity/feedback/get_feedback_info_detail_by_id", r -> {
            JsonObject q = st.byId("helpQuestions", r.s("feedbackId"));
            if (q == null) throw new StubServer.Fail("问题不存在");
            return Store.pick(q, "title", "content", "gmtCreate");
        });
        sv.post("/activity/feedback/insert_feedback_info", r -> {
            JsonObject u = r.user();
            if (st.byId("helpTypes", r.s("feedBackTypeId")) == null) throw new StubServer.Fail("请选择问题类型");
            JsonObject f = new JsonObject();
            f.addProperty("id", st.newId());
            f.addProperty("userId", s(u, "id"));
            f.addProperty("feedBackTypeId", r.s("feedBackTypeId"));
            f.addProperty("feedBackDesc", r.need("feedBackDesc", "问题描述"));
            if (r.body.has("feedBackImages")) f.add("feedBackImages", r.body.get("feedBackImages"));
            f.addProperty("gmtCreate", Store.now());
            st.arr("feedback").add(f);
            return new StubServer.Msg("提交成功，感谢您的反馈", "");
        });
    }
}
