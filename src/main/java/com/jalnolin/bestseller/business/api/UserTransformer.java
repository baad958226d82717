/*
 * Static wrapper that turns each backend call of the app (login, SMS codes, addresses, fans,
 * orders, goods, payment, search, sharing, billing) into an Observable<BaseEntity<T>>. Each method
 * asks the RetrofitClient singleton for a Retrofit instance and creates a UserService proxy from
 * it. It then builds the call's arguments and passes that call, together with the caller's
 * Class<T>, to one of three ApiBase helpers: requestEntityWithStatus, requestStringWithStatus or
 * requestListWithStatus. Map arguments are mostly serialized with ApiHelper's Gson into a JSON
 * RequestBody, while int and String arguments go to UserService unchanged. The class keeps no
 * fields, so no call here depends on an earlier one; two methods use a second Retrofit client, and
 * several supply fixed argument values of their own.
 */
package com.jalnolin.bestseller.business.api;

import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.net.ApiHelper;
import com.jalnolin.bestseller.business.net.RetrofitClient;
import com.jalnolin.bestseller.constants.NetConstants;
import com.jalnolin.bestseller.utils.LogUtils;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Only static methods and no fields. Every method calls
 * RetrofitClient.getInstance().getRetrofitClient() afresh, so it uses whatever Retrofit instance
 * that returns at call time. The tClass argument is never inspected here; it is only forwarded to
 * ApiBase.
 */
public class UserTransformer {

    /**
     * 注册前获取验证码
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> onRegisterGetSmsCode(Map<String, Object> param, Class<T> tClass) {
        // Retrofit.create builds a dynamic proxy for the UserService interface. Every method in
        // this class repeats this step, so no proxy is cached or shared between requests.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        // Gson writes the map as one JSON object with one member per entry; for example a map
        // holding "a"→1 and "b"→"x" becomes {"a":1,"b":"x"}. A null map serializes to the text
        // null, not to an empty object, and that text becomes the request body.
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        // The serialized body is handed to LogUtils.e before the request is built; the first
        // argument is only a tag string and does not affect the request.
        LogUtils.e("onBindCardGetSmsCode", "json : " + json);
        // MediaType.parse returns null for text it cannot parse, and OkHttp then sends the body
        // with no Content-Type. When the parsed type carries no charset, OkHttp encodes the string
        // as UTF-8 and appends charset=utf-8. The entity helper receives the UserService call plus
        // tClass and produces the Observable the caller subscribes to.
        return ApiBase.requestEntityWithStatus(userService.registerSendMessage(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 登录前获取短信验证码
     * @param param
     * @param tClass
     * @return
     */
    public static <T> Observable<BaseEntity<T>> onLoginGetSmsCode(Map<String, Object> param, Class<T> tClass) {
        // Same body-building steps as the method above, aimed at UserService.loginSendMessage. The
        // map is serialized as given, with no keys added or checked here.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("onBindCardGetSmsCode", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.loginSendMessage(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 登录注册合并，发送验证码
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> onLoginOrRegisterGetSmsCode(Map<String, Object> param, Class<T> tClass) {
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("onBindCardGetSmsCode", "json : " + json);
        // Unlike the two SMS methods above, this reply goes through
        // ApiBase.requestStringWithStatus, not the entity helper. Callers still receive
        // BaseEntity<T>, but changing the helper changes how ApiBase turns the response into that
        // value.
        return ApiBase.requestStringWithStatus(userService.registerOrLoginSendMess(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 短信验证码
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> onForgetPwdGetSmsCode(Map<String, Object> param, Class<T> tClass) {
        // JSON body from the map, logged under its own tag, then sent through
        // UserService.setPwdSendMess and the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("onForgetPwdGetSmsCode", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.setPwdSendMess(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 注册
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> doRegister(Map<String, Object> param, Class<T> tClass) {
        // Serializes the map to JSON, logs it and sends it through UserService.doRegister.
        // Whatever fields the server needs must already be in the map, because nothing is added
        // here.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("onBindCardGetSmsCode", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.doRegister(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 登录或者注册
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> doRegisterOrLogin(Map<String, Object> param, Class<T> tClass) {
        // Same JSON-body path as the other entity methods, aimed at UserService.doRegisterOrLogin.
        // Its SMS code is requested by onLoginOrRegisterGetSmsCode, which uses the string helper,
        // whereas this call uses the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("onBindCardGetSmsCode", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.doRegisterOrLogin(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 验证码登录
     * @param param
     * @param tClass
     * @return
     */
    public static <T> Observable<BaseEntity<T>> loginByCode(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then calls UserService.loginByCode through the entity
        // helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("doSetPwd", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.loginByCode(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }


    /**
     * 找回密码设置
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> doSetPwd(Map<String, Object> param, Class<T> tClass) {
        // Builds the JSON body and calls UserService.doSetPwd through the entity helper; unlike
        // most of its neighbours it does not pass the JSON to LogUtils.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        return ApiBase.requestEntityWithStatus(userService.doSetPwd(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 重置密码
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> doResetPwd(Map<String, Object> param, Class<T> tClass) {
        // Serializes the map and sends it to UserService.doResetPwd through the entity helper,
        // without logging the body.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        return ApiBase.requestEntityWithStatus(userService.doResetPwd(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 修改密码发送短信
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> doModifyPwdSendSms(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then sends it to UserService.updatePwdSendMess through the
        // entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("doModifyPwd", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.updatePwdSendMess(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }


    /**
     * 修改密码
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> doModifyPwd(Map<String, Object> param, Class<T> tClass) {
        // Builds the JSON body for UserService.doModifyPwd without logging it; the reply goes
        // through the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        return ApiBase.requestEntityWithStatus(userService.doModifyPwd(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 密码登录
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> doLoginPwd(Map<String, Object> param, Class<T> tClass) {
        // Builds the JSON body for UserService.doLoginPwd and returns the entity helper's
        // Observable; the body is not logged.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        return ApiBase.requestEntityWithStatus(userService.doLoginPwd(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }


    /**
     * 获取用户信息
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getUserDetail(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then posts it as JSON to UserService.getUserDetail and
        // processes the reply through the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("doLoginPwd", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.getUserDetail(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }


    /**
     * 认证
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> doAuth(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then sends it to UserService.doAuth through the entity
        // helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("doLoginPwd", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.doAuth(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 添加地址
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> onAddAddress(Map<String, Object> param, Class<T> tClass) {
        // Serializes the address map to JSON, logs it and sends it to UserService.addAddress
        // through the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("onAddAddress", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.addAddress(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }



    /**
     * 编辑地址
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> onEditAddress(Map<String, Object> param, Class<T> tClass) {
        // Same steps as onAddAddress, but the body goes to UserService.modifyAddr.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("onAddAddress", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.modifyAddr(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 地址列表
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> onGetAddressList(Map<String, Object> param, Class<T> tClass) {
        // Unlike the JSON-body methods, this one passes the map itself to
        // UserService.getAddressList, so how its entries are sent depends on that interface
        // method.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        // Writes into the caller's own map, so the caller sees the change after the call. Any
        // pageSize the caller set is replaced; for example {pageNum=2, pageSize=20} is sent as
        // {pageNum=2, pageSize=10}. An unmodifiable map makes put throw
        // UnsupportedOperationException before any request is built.
        param.put("pageSize",10);
        // The map, now including pageSize 10, goes to UserService.getAddressList, and the reply is
        // processed by the entity helper.
        return ApiBase.requestEntityWithStatus(userService.getAddressList(param), tClass);
    }
    /**
     * 设置默认地址
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> setDefaultAddress(Map<String, Object> param, Class<T> tClass) {
        // Passes the raw map, not a JSON body, to UserService.setDefaultAddress.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        // As in onGetAddressList, this overwrites any pageSize in the caller's map with 10 and
        // throws on an unmodifiable map.
        param.put("pageSize",10);
        return ApiBase.requestEntityWithStatus(userService.setDefaultAddress(param), tClass);
    }

    /**
     * 删除地址
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> deleteAddress(String param, Class<T> tClass) {
        // The String is forwarded unchanged to UserService.deleteAdd; no empty or null check
        // happens here.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.deleteAdd(param), tClass);
    }

    /**
     * 获取第三方登录信息
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getThirdInfo(String param, Class<T> tClass) {
        // Forwards the String argument unchanged to UserService.getThirdInfo and returns the
        // entity helper's Observable.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.getThirdInfo(param), tClass);
    }

    /**
     * 获取个人信息
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getPersonInfo(Class<T> tClass) {
        // Takes no request data; the UserService.getPersonInfo call is built from the interface
        // alone.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.getPersonInfo(), tClass);
    }

    /**
     * 自己名下的粉丝
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getMyFans(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then sends the JSON body to UserService.getMyFans through
        // the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("getMyFans", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.getMyFans(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 获取他人的粉丝
     *
     * @param page
     * @param pageSize
     * @param shopId
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getYouFans(int page, int pageSize, int shopId,
                                                           Class<T> tClass) {
        // page, pageSize and shopId are passed in this order with no range check, so zero or
        // negative values reach UserService.getYouFans as they are.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.getYouFans(page, pageSize, shopId), tClass);
    }

    /**
     * 通过粉丝Id获取粉丝信息
     *
     * @param id
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getFansInfo(int id, Class<T> tClass) {
        // The fan id goes to UserService.getFunsInfo unchanged; note the interface method's
        // spelling differs from this method's name.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.getFunsInfo(id), tClass);
    }


    /**
     * 获取粉丝详情页
     *
     * @param id
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> funsDetail(int id, Class<T> tClass) {
        // Forwards the id unchanged to UserService.funsDetail and processes the reply through the
        // entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.funsDetail(id), tClass);
    }

    /**
     * 获取邀请信息
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getInviteInfo(Class<T> tClass) {
        // No arguments besides tClass; calls UserService.getInviteInfo through the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.getInviteInfo(), tClass);
    }

    /**
     * 获取礼包
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getGifts(Class<T> tClass) {
        // This call goes through ApiBase.requestListWithStatus, not the entity helper. Changing
        // the helper changes how ApiBase builds the BaseEntity<T> callers receive.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestListWithStatus(userService.getGifts(), tClass);
    }

    /**
     * 获取订单列表
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getOrderList(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then posts it as JSON to UserService.getOrderList through
        // the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("getMyFans", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.getOrderList(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 获取上传信息
     *
     * @param param  图片名称
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getUploadInfo(String param, Class<T> tClass) {
        // The String (an image name, per the parameter doc) goes to UserService.getUploadInfo
        // unchanged, and the reply is handled by the string helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.getUploadInfo(param), tClass);
    }

    /**
     * 通知服务端项目上传完毕。
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> uploadOrderImage(Map<String, Object> param, Class<T> tClass) {
        // JSON body from the map, logged, then sent to UserService.uploadOrderImage; the reply
        // goes through the string helper, not the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("uploadOrderImage", "json : " + json);
        return ApiBase.requestStringWithStatus(userService.uploadOrderImage(RequestBody.create(
                MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 获取一个订单
     *
     * @param orderNo
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getOneOrder(String orderNo, Class<T> tClass) {
        // The order number is forwarded unchanged to UserService.getOneOrder.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.getOneOrder(orderNo), tClass);
    }

    /**
     * 微信登陆
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> loginByWeChat(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then sends it as JSON to UserService.loginByWeChat through
        // the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("loginByWeChat", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.loginByWeChat(RequestBody.create(
                MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 登录或注册
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> loginOrRegByWX(Map<String, Object> param, Class<T> tClass) {
        // Same steps as loginByWeChat, including the same log tag, but the body goes to
        // UserService.loginOrRegByWX.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("loginByWeChat", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.loginOrRegByWX(RequestBody.create(
                MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 获取短url
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getShortUrl(Class<T> tClass) {
        // No request data; calls UserService.getShortUrl and processes the reply through the
        // string helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.getShortUrl(), tClass);
    }

    /**
     * 获取商品列表
     *
     * @param param  pageNum  pageSize
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getProList(Map<String, Object> param, Class<T> tClass) {
        // Per the parameter doc the map carries pageNum and pageSize; it is serialized exactly as
        // given, with no defaults filled in.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        // Goes through the list helper, whereas getGoodsList below uses the entity helper for a
        // similar JSON body, so the two are not interchangeable for callers.
        return ApiBase.requestListWithStatus(userService.getProList(RequestBody.create(
                MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 首页商品推荐
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getFirstPagePro(Class<T> tClass) {
        // Takes no request data from the caller; the only argument sent is fixed here.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        // The platform argument is always the literal "android"; callers cannot choose another
        // value.
        return ApiBase.requestListWithStatus(userService.getFirstPagePro("android"), tClass);
    }

    /**
     * 显示商铺
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getShowGoods(Class<T> tClass) {
        // No arguments besides tClass; the reply from UserService.getShowGoods goes through the
        // list helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestListWithStatus(userService.getShowGoods(), tClass);
    }

    /**
     * 获取商品列表
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getGoodsList(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then posts it to UserService.goodsList through the entity
        // helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("getMyFans", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.goodsList(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 热点商品
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getHotGoods(Class<T> tClass) {
        // Calls UserService.getHotGoods with no arguments and processes the reply through the list
        // helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestListWithStatus(userService.getHotGoods(), tClass);
    }


    /**
     * 商品详情
     *
     * @param id
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getGoodsInfo(int id, Class<T> tClass) {
        // The int id goes unchanged to UserService.goodsInfo. The String-based itemInfo further
        // down targets a different interface method and uses the string helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.goodsInfo(id), tClass);
    }

    /**
     * 创建订单
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> orders(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the order map, then sends it to UserService.orders. The reply goes
        // through the string helper, unlike the payment methods that follow.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestStringWithStatus(userService.orders(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 猜你喜欢
     */
    public static <T> Observable<BaseEntity<T>> guessYouLike(Class<T> tClass) {
        // No request data; calls UserService.guessYouLike through the list helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestListWithStatus(userService.guessYouLike(), tClass);
    }

    /**
     * 获取支付信息
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> goodsOrderList(Map<String, Object> param, Class<T> tClass) {
        // JSON body from the map, logged, sent to UserService.goodsOrderList through the entity
        // helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.goodsOrderList(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 微信支付
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> goodsWxPay(Map<String, Object> param, Class<T> tClass) {
        // Same JSON-body steps as goodsOrderList, aimed at UserService.goodsWxPay.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.goodsWxPay(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 支付宝支付
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> goodsPay(Map<String, Object> param, Class<T> tClass) {
        // Same JSON-body steps, aimed at UserService.goodsPay; the reply goes through the entity
        // helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.goodsPay(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 发送消息
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> buySendMess(Class<T> tClass) {
        // Takes no request data; calls UserService.buySendMess and processes the reply through the
        // string helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.buySendMess(), tClass);
    }
    /**
     * 发送信息
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> goodsPaySendMess(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then posts it to UserService.goodsPaySendMess through the
        // entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.goodsPaySendMess(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 银行卡支付
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> goodsBankPay(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then sends it to UserService.goodsBankPay through the
        // entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.goodsBankPay(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 取消订单
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> cancelOrder(String param, Class<T> tClass) {
        // The String is forwarded unchanged to UserService.cancelOrder; no format check happens
        // here.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.cancelOrder(param), tClass);
    }

    /**
     * 获取订单详情
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> goodsOrderInfo(String param, Class<T> tClass) {
        // Forwards the String unchanged to UserService.goodsOrderInfo and returns the entity
        // helper's Observable.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.goodsOrderInfo(param), tClass);
    }

    /**
     * 用户确认订单
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> confirmOrder(String param, Class<T> tClass) {
        // Forwards the String unchanged to UserService.confirmOrder and returns the entity
        // helper's Observable.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.confirmOrder(param), tClass);
    }

    /**
     * 获取用户战绩
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> achievement(Class<T> tClass) {
        // No request data; calls UserService.achievement through the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.achievement(), tClass);
    }

    /**
     * 用户战绩详情
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> achievementInfo(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then sends it as JSON to UserService.achievementInfo
        // through the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.achievementInfo(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }


    /**
     * 一键登录
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> oneLogin(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then sends it to UserService.oneLogin through the entity
        // helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.oneLogin(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }


    /**
     * 极验登录
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> loginByGeeOne(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then posts it as JSON to UserService.loginByGeeOne through
        // the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.loginByGeeOne(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 获取标准二维码
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> plaCard(Map<String, Object> param, Class<T> tClass) {
        // The proxy comes from getMYC2RetrofitClient instead of getRetrofitClient, so this request
        // uses whatever base URL and settings that second client holds. The body is still JSON
        // from the map, and the reply goes through the string helper.
        UserService userService = RetrofitClient.getInstance().getMYC2RetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestStringWithStatus(userService.placard(RequestBody.create(
                MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }


    /**
     * 通过账户号查询
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> telQuery(String param, Class<T> tClass) {
        // The String is sent unchanged to UserService.telQuery.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.telQuery(param), tClass);
    }

    /**
     * 获取充值记录
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> chargeLog(int param, Class<T> tClass) {
        // Only the caller's int is variable; the second argument is fixed on the next line.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        // The second argument is always the string "10", so chargeLog(3, c) calls
        // UserService.chargeLog(3, "10").
        return ApiBase.requestEntityWithStatus(userService.chargeLog(param,"10"), tClass);
    }

    /**
     * 生成订单
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> order(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then sends it to UserService.order through the string
        // helper; it is separate from the orders method above, which targets UserService.orders.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestStringWithStatus(userService.order(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }


    /**
     * 通过账号充值
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> chargeByAccount(Map<String, Object> param, Class<T> tClass) {
        // JSON body from the map, logged, sent to UserService.chargeByAccount, with the reply
        // processed by the string helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestStringWithStatus(userService.chargeByAccount(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 产品列表接口
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> proList(Class<T> tClass) {
        // No arguments besides tClass; the reply from UserService.proList goes through the list
        // helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestListWithStatus(userService.proList(), tClass);
    }

    /**
     * 产品详情接口
     *
     * @param id
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getChargeProInfo(int id, Class<T> tClass) {
        // Forwards the int id unchanged to UserService.getChargeProInfo.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.getChargeProInfo(id), tClass);
    }

    /**
     * 充值记录详细
     *
     * @param id
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> chargeDetail(int id, Class<T> tClass) {
        // Forwards the int id unchanged to UserService.chargeDetail through the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.chargeDetail(id), tClass);
    }

    /**
     * 设置支付方式
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getCharge(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then sends it to UserService.getCharge through the string
        // helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestStringWithStatus(userService.getCharge(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 首页大图列表接口
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> firstPage(Class<T> tClass) {
        // No request data; calls UserService.firstPage and processes the reply through the string
        // helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.firstPage(), tClass);
    }
    /**
     * 获取分类
     *
     * @param id
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getCategory(int id, Class<T> tClass) {
        // Forwards the int id unchanged to UserService.getCategory; the reply goes through the
        // string helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.getCategory(id), tClass);
    }

    /**
     * 获取相应的素材列表
     *
     * @param id
     * @param page
     * @param pageSize
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> matFromCat(int id, int page, int pageSize, Class<T> tClass) {
        // id, page and pageSize are passed in that order with no range check; for example
        // matFromCat(4, 1, 20, c) calls UserService.matFromCat(4, 1, 20).
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.matFromCat(id, page, pageSize), tClass);
    }

    /**
     * 商品详情
     *
     * @param id
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> itemInfo(String id, Class<T> tClass) {
        // The String id goes unchanged to UserService.itemInfo; the reply is processed by the
        // string helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.itemInfo(id), tClass);
    }


    /**
     * 拼多多商品详情！
     *
     * @param id
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> pddProductDetail(String id, Class<T> tClass) {
        // Forwards the String id unchanged to UserService.pddProductDetail through the string
        // helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.pddProductDetail(id), tClass);
    }


    /**
     * 推荐
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> recommend(String param, Class<T> tClass) {
        // The caller's String becomes the second argument; the first is fixed on the next line.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        // The first argument is always 6, so recommend("k", c) calls UserService.recommend(6,
        // "k").
        return ApiBase.requestStringWithStatus(userService.recommend(6, param), tClass);
    }

    /**
     * 搜索记录
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> searchHistory(Class<T> tClass) {
        // No request data; calls UserService.searchHistory and processes the reply through the
        // entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.searchHistory(), tClass);
    }

    /**
     * 拼多多搜索记录！
     */
    public static <T> Observable<BaseEntity<T>> pddSearchHistory(Class<T> tClass) {
        // Same shape as searchHistory, aimed at UserService.pddSearchHistory.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.pddSearchHistory(), tClass);
    }

    /**
     * 搜索详情
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> search(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the search map, then sends it as JSON to UserService.search through
        // the string helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestStringWithStatus(userService.search(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 删除搜索记录
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> deleteHistory(Class<T> tClass) {
        // No request data; the reply from UserService.deleteHistory goes through the string
        // helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.deleteHistory(), tClass);
    }

    /**
     * 删除拼多多的搜索记录！
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> pddDeleteHistory(Class<T> tClass) {
        // Same shape as deleteHistory, aimed at UserService.pddDeleteHistory.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.pddDeleteHistory(), tClass);
    }

    /**
     * 获取开通会员订单！
     *
     * @param page
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getPushOrder(Map<String, Object> page, Class<T> tClass) {
        // Despite its name, page is a whole map; it is serialized to JSON, logged and sent to
        // UserService.getPushOrder.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(page);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.getPushOrder(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 上传姓名头像token
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> saveToken(Map<String, Object> param, Class<T> tClass) {
        // Serializes and logs the map, then posts it as JSON to UserService.saveToken through the
        // entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        LogUtils.e("orders", "json : " + json);
        return ApiBase.requestEntityWithStatus(userService.saveToken(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 我的返利
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> myRebate(Class<T> tClass) {
        // No request data; calls UserService.myRebate through the string helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.myRebate(), tClass);
    }

    /**
     * 拼多多推荐类型！
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> pddProductType(Class<T> tClass) {
        // No request data; the reply from UserService.pddProductType goes through the list helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestListWithStatus(userService.pddProductType(), tClass);
    }

    /**
     * 拼多多猜你喜欢！
     *
     * @param offset
     * @param limit
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> pddGuessLike(int offset, int limit, Class<T> tClass) {
        // offset and limit are forwarded in that order with no range check.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.pddGuessLike(offset, limit), tClass);
    }
    /**
     * 拼多多猜你喜欢！
     *
     * @param page
     * @param pageSize
     * @param type
     * @param platform
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> pddGuessLike2(int page, int pageSize, int type, String platform, Class<T> tClass) {
        // All four values are forwarded in the order page, pageSize, type, platform; a null
        // platform is passed on as is.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.pddGuessLike2(page,pageSize,type,platform), tClass);
    }

    /**
     * 拼多多推荐商品!
     *
     * @param offset
     * @param limit
     * @param typeId
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> pddProductsByType(int offset, int limit, int typeId, Class<T> tClass) {
        // Takes offset, limit and typeId from the caller; the next line inserts a fixed value
        // between offset and limit.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        // The literal 10 goes in the second slot and the caller's limit in the third; for example
        // pddProductsByType(20, 5, 7, c) calls UserService.pddProductsByType(20, 10, 5, 7).
        return ApiBase.requestStringWithStatus(userService.pddProductsByType(offset, 10, limit, typeId), tClass);
    }

    /**
     * 拼多多推荐优惠券!
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> pddCoupleProduct(int param, Class<T> tClass) {
        // Only the first argument comes from the caller; the second is fixed on the next line.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        // The second argument is always 10, so pddCoupleProduct(2, c) calls
        // UserService.pddCoupleProduct(2, 10).
        return ApiBase.requestStringWithStatus(userService.pddCoupleProduct(param, 10), tClass);
    }

    /**
     * 新版拼多多分享!
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getPddShare(Map<String, Object> param, Class<T> tClass) {
        // Builds a JSON body from the map for UserService.getPddShare without logging it; the
        // reply goes through the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        return ApiBase.requestEntityWithStatus(userService.getPddShare(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }


    /**
     * 新版拼多多判断是否需要授权
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> needPddAuth(Map<String, Object> param, Class<T> tClass) {
        // Same unlogged JSON-body steps, aimed at UserService.needPddAuth.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        return ApiBase.requestEntityWithStatus(userService.needPddAuth(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 新版拼多多获取授权
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getPddAuth(Map<String, Object> param, Class<T> tClass) {
        // Same unlogged JSON-body steps, aimed at UserService.getPddAuth.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        return ApiBase.requestEntityWithStatus(userService.getPddAuth(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 新版拼多多获取ShareImage
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getShareImage(Class<T> tClass) {
        // No request data; the reply from UserService.getShareImage goes through the list helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestListWithStatus(userService.getShareImage(), tClass);
    }

    /**
     * 拼多多获取标准二维码
     *
     * @param param
     * @param it
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> placardWeiXin(String param, String it, Class<T> tClass) {
        // Like plaCard, this uses the proxy from getMYC2RetrofitClient, but it sends the two
        // Strings directly rather than a JSON body; the reply goes through the string helper.
        UserService userService = RetrofitClient.getInstance().getMYC2RetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.placardWeiXin(param, it), tClass);
    }

    /**
     * 拼多多生成分享海报
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> shareImageCreate(Map<String, Object> param, Class<T> tClass) {
        // Serializes the map to JSON without logging it and sends it to
        // UserService.shareImageCreate through the string helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        return ApiBase.requestStringWithStatus(userService.shareImageCreate(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }


    /**
     * 分享
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> getShare(Map<String, Object> param, Class<T> tClass) {
        // Same unlogged JSON-body steps, aimed at UserService.getShare; the reply goes through the
        // entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        return ApiBase.requestEntityWithStatus(userService.getShare(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 生成图片
     *
     * @param param
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> Observable<BaseEntity<T>> imageCreate(Map<String, Object> param, Class<T> tClass) {
        // Serializes the map to JSON and sends it to UserService.imageCreate; the reply is
        // processed by the string helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        return ApiBase.requestStringWithStatus(userService.imageCreate(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tClass);
    }

    /**
     * 积分详情
     */
    public static <T> Observable<BaseEntity<T>> moneyDetail(Map<String, Object> param, Class<T> tclass) {
        // Serializes the map to JSON for UserService.moneyDetail without logging it; the reply
        // goes through the entity helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(param);
        return ApiBase.requestEntityWithStatus(userService.moneyDetail(
                RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json)), tclass);
    }

    /**
     * 获取某单
     */
    public static <T> Observable<BaseEntity<T>> billDetail(String oId, String appName, Class<T> tclass) {
        // oId and appName are passed in that order, unchanged and unchecked.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.billDetail(oId, appName), tclass);
    }

    /**
     * Takes no request data; calls UserService.pddTheme and processes the reply through the string
     * helper.
     */
    public static <T> Observable<BaseEntity<T>> pddTheme(Class<T> tclass) {
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.pddTheme(), tclass);
    }

    /**
     * 获取主题下的商品
     */
    public static <T> Observable<BaseEntity<T>> pddThemeGoods(int param, Class<T> tclass) {
        // The int goes unchanged to UserService.pddThemeGoods, and the reply goes through the
        // string helper.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestStringWithStatus(userService.pddThemeGoods(param), tclass);
    }

    /**
     * 账单明细
     */
    public static <T> Observable<BaseEntity<T>> billMoneyDetail(String beginDate, String endDate, String appName, Class<T> tclass) {
        // beginDate, endDate and appName are forwarded as Strings in that order. No date parsing
        // or ordering check happens here, so an end date earlier than the begin date is sent as it
        // is.
        UserService userService = RetrofitClient.getInstance().getRetrofitClient().create(UserService.class);
        return ApiBase.requestEntityWithStatus(userService.billMoneyDetail(beginDate, endDate, appName), tclass);
    }
}
