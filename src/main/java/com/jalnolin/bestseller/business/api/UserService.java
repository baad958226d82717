package com.jalnolin.bestseller.business.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 功能描述：用户相关
 */

public interface UserService {
    /**
     * 注册
     */
    @POST("/activity/user/register")
    Observable<ResponseBody> doRegister(@Body RequestBody body);

    /**
     * 密码登录接口
     */
    @POST("/activity/user/loginByPwd")
    Observable<ResponseBody> doLoginPwd(@Body RequestBody body);

    /**
     * 第三方登录接口
     */
    @POST("/activity/user/registerOrLogin")
    Observable<ResponseBody> doRegisterOrLogin(@Body RequestBody body);

    /**
     * 实名认证
     */
    @POST("/activity/user/auth")
    Observable<ResponseBody> doAuth(@Body RequestBody body);

    /**
     * 重置密码
     */
    @POST("/activity/user/resetPwd")
    Observable<ResponseBody> doResetPwd(@Body RequestBody body);

    /**
     * 设置密码
     */
    @POST("/activity/user/setPassword")
    Observable<ResponseBody> doSetPwd(@Body RequestBody body);

    /**
     * 修改密码
     */
    @POST("/activity/user/updatePassword")
    Observable<ResponseBody> doModifyPwd(@Body RequestBody body);

    /**
     * 登陆获取验证码
     */
    @POST("/activity/user/login_send_message")
    Observable<ResponseBody> loginSendMessage(@Body RequestBody body);

    /**
     * 验证码登录
     */
    @POST("/activity/user/loginByVerificationCode")
    Observable<ResponseBody> loginByCode(@Body RequestBody body);

    /**
     * 注册获取验证码
     */
    @POST("/activity/user/register_send_message")
    Observable<ResponseBody> registerSendMessage(@Body RequestBody body);

    /**
     * 设置密码获取短信验证码
     */
    @POST("/activity/user/setPwdSendMess")
    Observable<ResponseBody> setPwdSendMess(@Body RequestBody body);

    /**
     * 修改/重置密码发送短信
     */
    @POST("/activity/user/updatePwdSendMess")
    Observable<ResponseBody> updatePwdSendMess(@Body RequestBody body);

    /**
     * 登录注册合并，发送验证码
     */
    @POST("/activity/user/registerOrLoginSendMess")
    Observable<ResponseBody> registerOrLoginSendMess(@Body RequestBody body);

    /**
     * 获取用户个人信息
     */
    @POST("/activity/user/detail")
    Observable<ResponseBody> getUserDetail(@Body RequestBody body);

    /**
     * 获取用户的收货地址列表
     */
    @GET("/activity/user/get_addr_list")
    Observable<ResponseBody> getAddressList(@QueryMap Map<String, Object> param);

    /**
     * 添加地址
     */
    @POST("/activity/user/insert_addr")
    Observable<ResponseBody> addAddress(@Body RequestBody body);

    /**
     * 设置默认地址
     */
    @GET("/activity/user/setDefault")
    Observable<ResponseBody> setDefaultAddress(@QueryMap Map<String, Object> param);

    /**
     * 删除地址
     */
    @GET("/activity/user/deleteAddr")
    Observable<ResponseBody> deleteAdd(@Query("id") String id);

    /**
     * 修改地址信息
     */
    @POST("/activity/user/modifyAddr")
    Observable<ResponseBody> modifyAddr(@Body RequestBody body);

    /**
     * 获取短链接
     */
    @GET("/activity/user/getShortUrl")
    Observable<ResponseBody> getShortUrl();

    /**
     * 邀请墙和我邀请
     */
    @GET("/activity/push/getPushInfo")
    Observable<ResponseBody> getInviteInfo();

    /**
     * 获取个人信息
     */
    @GET("/activity/push/getPersonInfo")
    Observable<ResponseBody> getPersonInfo();

    /**
     * 查看邀请人的详细信息
     *
     * @param type : 1：粉丝，2：推荐人
     */
    @GET("/activity/push/getFunsInfo")
    Observable<ResponseBody> getFunsInfo(@Query("type") int type);

    /**
     * 按用户查看粉丝
     */
    @GET("/activity/push/getFunsById")
    Observable<ResponseBody> getYouFans(@Query("userId") int userId, @Query("curPage") int page, @Query("pageSize") int limit);


    /**
     * 我的粉丝
     */
    @POST("/activity/push/myFuns")
    Observable<ResponseBody> getMyFans(@Body RequestBody body);

    /**
     * 我的收益
     */
    @GET("/activity/push/billDetail")
    Observable<ResponseBody> billDetail(@Query("orderNo") String orderNum, @Query("source") String source);


    /**
     * 奖励收益详情
     */
    @GET("/activity/push/billMoneyDetail")
    Observable<ResponseBody> billMoneyDetail(@Query("orderNo") String orderNO, @Query("source") String source, @Query("inviteLevel") String inviteLevel);

    /**
     * 绑定第三方信息
     */
    @GET("/activity/push/bindThird")
    Observable<ResponseBody> bindThird();


    /**
     * 获取第三方信息
     *
     * @param bindType : 1:微信 2:qq
     */
    @GET("/activity/user/getThird")
    Observable<ResponseBody> getThirdInfo(@Query("bindType") String bindType);


    /**
     * 提现收益详情
     */
    @GET("/activity/push/funsDetail")
    Observable<ResponseBody> funsDetail(@Query("type") int type);


    /**
     * 查看粉丝总收益
     */
    @GET("/activity/push/myRebate")
    Observable<ResponseBody> myRebate();


    /**
     * 修改余额
     */
    @POST("/activity/promote/chargeByAccount")
    Observable<ResponseBody> chargeByAccount(@Body RequestBody body);

    /**
     * 获取提现问题
     */
    @POST("/activity/promote/getCharge")
    Observable<ResponseBody> getCharge(@Body RequestBody body);

    /**
     * 获取提现铭细
     */
    @GET("/activity/promote/chargeDetail")
    Observable<ResponseBody> chargeDetail(@Query("typeId") int type);

    /**
     * 获取提现记录
     */
    @GET("/activity/promote/chargeLog")
    Observable<ResponseBody> chargeLog(@Query("curPage") int curPage, @Query("pageSize") String dataNum);


    /**
     * 获取产品列表
     */
    @POST("/activity/busness/getProList")
    Observable<ResponseBody> getProList(@Body RequestBody body);

    /**
     * 梯度排名
     */
    @GET("/activity/push/achievement")
    Observable<ResponseBody> achievement();

    /**
     * 业绩明细
     */
    @POST("/activity/push/achievementInfo")
    Observable<ResponseBody> achievementInfo(@Body RequestBody body);

    /**
     * 积分详情
     */
    @POST("/activity/push/moneyDetail")
    Observable<ResponseBody> moneyDetail(@Body RequestBody body);

    /**
     * 一键登录
     */
    @POST("/activity/push/oneLogin")
    Observable<ResponseBody> oneLogin(@Body RequestBody body);


    /**
     * 只获取分享信息
     */
    @POST("/activity/mall/getShare")
    Observable<ResponseBody> getShare(@Body RequestBody body);

    /**
     * 上传图片生成分享信息
     */
    @POST("/activity/mall/getPushOrder")
    Observable<ResponseBody> getPushOrder(@Body RequestBody body);

    /**
     * 上传订单图片
     */
    @POST("/activity/order/uploadOrderImage")
    Observable<ResponseBody> uploadOrderImage(@Body RequestBody body);

    /**
     * 获取订单列表
     */
    @POST("/activity/order/getOrderList")
    Observable<ResponseBody> getOrderList(@Body RequestBody body);

    /**
     * 获取导入图片
     */
    @GET("/activity/order/getUploadInfo")
    Observable<ResponseBody> getUploadInfo(@Query("uoNum") String uoNum);

    /**
     * 获取单个订单
     */
    @GET("/activity/order/getOneOrder")
    Observable<ResponseBody> getOneOrder(@Query("uoNum") String uoNum);

    /**
     * 获取首页数据
     */
    @GET("/activity/mall/firstPage")
    Observable<ResponseBody> firstPage();

    /**
     * 授权
     */
    @POST("/activity/mall/getPddAuth")
    Observable<ResponseBody> getPddAuth(@Body RequestBody body);

    /**
     * 是否需要授权
     */
    @POST("/activity/mall/needPddAuth")
    Observable<ResponseBody> needPddAuth(@Body RequestBody body);

    /**
     * 默认图片
     */
    @POST("/activity/mall/getShareImage")
    Observable<ResponseBody> getShareImage();

    /**
     * 上传分享的图片
     */
    @POST("/activity/mall/shareImageCreate")
    Observable<ResponseBody> shareImageCreate(@Body RequestBody body);

    /**
     * 分享生成图片
     */
    @POST("/activity/mall/imageCreate")
    Observable<ResponseBody> imageCreate(@Body RequestBody body);

    /**
     * 存储商品基本信息
     */
    @POST("/activity/mall/saveToken")
    Observable<ResponseBody> saveToken(@Body RequestBody body);

    /**
     * 搜索
     */
    @POST("/activity/mall/search")
    Observable<ResponseBody> search(@Body RequestBody body);

    /**
     * 删除历史
     */
    @GET("/activity/mall/deleteHistory")
    Observable<ResponseBody> deleteHistory();

    /**
     * 获取历史
     */
    @GET("/activity/mall/searchHistory")
    Observable<ResponseBody> searchHistory();


    /**
     * 获取分类列表
     */
    @GET("/activity/mall/getCategory")
    Observable<ResponseBody> getCategory(@Query("type") int type);

    /**
     * 获取三级列表
     */
    @GET("/activity/mall/matFromCat")
    Observable<ResponseBody> matFromCat(@Query("curPage") int curPage, @Query("pageSize") int pageSize,
                                        @Query("materialId") int materialId);


    /**
     * 单品推广
     */
    @GET("/activity/mall/itemInfo")
    Observable<ResponseBody> itemInfo(@Query("item_id") String itemId);

    /**
     * 单品推荐
     */
    @GET("/activity/mall/recommend")
    Observable<ResponseBody> recommend(@Query("pageSize") int pageSize,
                                       @Query("item_id") String itemId);

    //商城接口 拼多多接口
    /**
     * 首页类型接口
     */
    @GET("/activity/mall/pddProductType")
    Observable<ResponseBody> pddProductType();

    /**
     * 首页推荐
     */
    @GET("/activity/mall/pddCoupleProduct")
    Observable<ResponseBody> pddCoupleProduct(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    /**
     * 分类列表
     */
    @GET("/activity/mall/pddProductsByType")
    Observable<ResponseBody> pddProductsByType(@Query("curPage") int curPage, @Query("pageSize") int pageSize,
                                               @Query("optId") int optId, @Query("sortType") int sortType);

    /**
     * 商品详情
     */
    @GET("/activity/mall/pddProductDetail")
    Observable<ResponseBody> pddProductDetail(@Query("goodId") String goodId);

    /**
     * 新版拼多多分享
     */
    @POST("/activity/mall/getPddShare")
    Observable<ResponseBody> getPddShare(@Body RequestBody body);

    /**
     * 猜你喜欢
     */
    @GET("/activity/mall/pddGuessLike")
    Observable<ResponseBody> pddGuessLike(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    /**
     * 猜你喜欢
     */
    @GET("/activity/mall/pddGuessLike")
    Observable<ResponseBody> pddGuessLike2(@Query("curPage") int curPage, @Query("pageSize") int pageSize, @Query("similar") int similar, @Query("goodId") String goodId);

    /**
     * 清除搜索历史
     */
    @GET("/activity/mall/pddDeleteHistory")
    Observable<ResponseBody> pddDeleteHistory();

    /**
     * 获取搜索历史
     */
    @GET("/activity/mall/pddSearchHistory")
    Observable<ResponseBody> pddSearchHistory();

    /**
     * 拼多多精选
     */
    @GET("/activity/mall/pddTheme")
    Observable<ResponseBody> pddTheme();

    /**
     * 主题商品
     */
    @GET("/activity/mall/pddThemeGoods")
    Observable<ResponseBody> pddThemeGoods(@Query("theme_id") int theme_id);

    /**
     * 登录
     */
    @POST("/activity/push/loginByGeeOne")
    Observable<ResponseBody> loginByGeeOne(@Body RequestBody body);


    /**
     * 微信登录
     */
    @POST("/activity/push/loginByWeChat")
    Observable<ResponseBody> loginByWeChat(@Body RequestBody body);

    /**
     * 微信登录或注册
     */
    @POST("/activity/push/loginOrRegByWX")
    Observable<ResponseBody> loginOrRegByWX(@Body RequestBody body);

    /**
     * 热销排行
     */
    @GET("/activity/goods/getHotGoods")
    Observable<ResponseBody> getHotGoods();

    /**
     * 店铺推荐
     */
    @GET("/activity/goods/getShowGoods")
    Observable<ResponseBody> getShowGoods();

    /**
     * 猜你喜欢
     */
    @GET("/activity/goods/guessYouLike")
    Observable<ResponseBody> guessYouLike();

    /**
     * 确认收货
     */
    @GET("/activity/goods/confirmOrder")
    Observable<ResponseBody> confirmOrder(@Query("orderId") String orderId);

    /**
     * 取消订单
     */
    @GET("/activity/goods/cancelOrder")
    Observable<ResponseBody> cancelOrder(@Query("orderId") String orderId);

    /**
     * 获取订单详情
     */
    @GET("/activity/goods/goodsOrderInfo")
    Observable<ResponseBody> goodsOrderInfo(@Query("orderId") String orderId);

    /**
     * 获取订单
     */
    @POST("/activity/goods/goodsOrderList")
    Observable<ResponseBody> goodsOrderList(@Body RequestBody body);
    /**
     * 获取订单
     */
    @POST("/activity/goods/orders")
    Observable<ResponseBody> orders(@Body RequestBody body);

    /**
     * 获取商品信息
     */
    @GET("/activity/goods/goodsInfo")
    Observable<ResponseBody> goodsInfo(@Query("id") int id);

    /**
     * 获取分类
     */
    @POST("/activity/goods/goodsList")
    Observable<ResponseBody> goodsList(@Body RequestBody body);

    /**
     * 获取信息详情
     */
    @GET("/activity/goods/buySendMess")
    Observable<ResponseBody> buySendMess();

    /**
     * 获取商品订单
     */
    @POST("/activity/goods/goodsPay")
    Observable<ResponseBody> goodsPay(@Body RequestBody body);

    /**
     * 获取一级菜单
     */
    @GET("/activity/promote/proList")
    Observable<ResponseBody> proList();

    /**
     * 查询单号
     */
    @GET("/activity/promote/telQuery")
    Observable<ResponseBody> telQuery(@Query("mobile") String mobile);

    /**
     * 下单购买
     */
    @POST("/activity/promote/order")
    Observable<ResponseBody> order(@Body RequestBody body);

    /**
     * 获取首页产品的点击数量
     */
    @GET("/activity/busness/getFirstPagePro")
    Observable<ResponseBody> getFirstPagePro(@Query("platform") String platform);

    /**
     * 获取商品订单,自己充值
     */
    @POST("/activity/pay/goodsPay")
    Observable<ResponseBody> goodsBankPay(@Body RequestBody body);

    /**
     * 获取首页赠品
     */
    @GET("/activity/gift/getGifts")
    Observable<ResponseBody> getGifts();

    /**
     * 获取微信公告
     */
    @GET("/placard/weixin")
    Observable<ResponseBody> placardWeiXin(@Query("project") String project, @Query("scene") String scene);

    /**
     * 获取广播列表
     */
    @POST("/placard/get")
    Observable<ResponseBody> placard(@Body RequestBody body);

    /**
     * 获取支付信
     */
    @POST("/activity/thirdPay/goodsWxPay")
    Observable<ResponseBody> goodsWxPay(@Body RequestBody body);


    /**
     * 微信支付成回调
     */
    @POST("/activity/pay/goodsPaySendMess")
    Observable<ResponseBody> goodsPaySendMess(@Body RequestBody body);

    /**
     * 获取充值的列表
     */
    @GET("/activity/promote/getChargeProInfo")
    Observable<ResponseBody> getChargeProInfo(@Query("id") int id);
}
