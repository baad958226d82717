/*
 * Robolectric tests of buying black-gold membership, run against the stub server. The first path
 * goes from the VIP bar through the open page and a package to the gift and address page, then the
 * trade screen and bank-card payment with an SMS code; the order ends unpaid. The second goes
 * through the buy page with a chosen gift to WeChat payment, whose failed reply is simulated by
 * calling the entry activity's onResp. The other tests show refusals: a member buying again, no
 * gift picked, no address, and no card for a would-be member. The server field from setUp is read
 * for the SMS code the server sent.
 */
package com.jalnolin.bestseller.member;

import android.view.View;
import android.widget.EditText;

import com.jalnolin.bestseller.PaidMember;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.data.PayActivity;
import com.jalnolin.bestseller.business.ui.activitys.AddBankCardActivity;
import com.jalnolin.bestseller.business.ui.activitys.BecomeMemberActivity;
import com.jalnolin.bestseller.business.ui.activitys.BuyMemberActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.MemberGiftActivity;
import com.jalnolin.bestseller.business.ui.activitys.MemberOpenActivity;
import com.jalnolin.bestseller.business.ui.activitys.PayResultActivity;
import com.jalnolin.bestseller.business.ui.activitys.TradeActivity;
import com.jalnolin.bestseller.business.ui.dialog.MemberDetailDialog;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Open membership: packages, gifts and address, then bank-card or WeChat payment, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OpenMemberTest {
    /**
     * Used by both payment paths, for the login and to read back the SMS code sent to this number.
     */
    private static final String PHONE = "13600136003"; // an unpaid user with a card and an address
    /**
     * Returned by TestServer.start in setUp and kept to read the SMS code in the bank-card test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void vipBarToPackageAddressAndBankCardPayStaysUnpaid() {
        TestServer.login(PHONE, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.cl_vip));
        MemberOpenActivity open = next(main, MemberOpenActivity.class);
        text(open.findViewById(R.id.recycler_view_pkg_one), "洗车卡");             // gift/getGifts
        assertTrue(texts(open.findViewById(R.id.recycler_view_pkg_two)).contains("返佣券"));
        click(open.findViewById(R.id.tv_check_detail));
        // The detail link opens a MemberDetailDialog.
        assertTrue(dialog(open) instanceof MemberDetailDialog);

        // Package one includes goods, so the gift page names both 洗车卡 and 车载香薰 and shows the saved
        // address.
        click(open.findViewById(R.id.tv_open));                              // package one: with goods
        MemberGiftActivity gift = next(open, MemberGiftActivity.class);
        assertEquals("洗车卡", text(gift, R.id.openBlack_tv1));
        assertEquals("车载香薰", text(gift, R.id.openBlack_tv2));
        text(gift.findViewById(R.id.cl_address), "浦东新区世纪大道100号");        // user/get_addr_list
        click(gift.findViewById(R.id.tv_open));

        TradeActivity trade = next(gift, TradeActivity.class);
        click(trade.findViewById(R.id.tv_sure));                             // bank card is the default
        PayActivity pay = next(trade, PayActivity.class);
        text(pay.findViewById(R.id.tv_bank_name), "中国建设银行");                // bank/getDefaultCard
        text(pay.findViewById(R.id.tv_phone_num), "136****6003");                 // pay/getPayMobile
        // Paying before any code is entered is refused with the 请输入验证码 toast.
        click(pay.findViewById(R.id.tv_sure));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Sending the code needs a confirming dialog. The test waits until the server has recorded
        // a code for PHONE, then types exactly that code.
        click(pay.findViewById(R.id.tv_send));
        confirmDialog(pay);
        TestServer.await(() -> server.lastSmsCode(PHONE) != null);               // pay/buySendMessage
        ((EditText) pay.findViewById(R.id.et_sms_code)).setText(server.lastSmsCode(PHONE));
        click(pay.findViewById(R.id.tv_sure));
        // The wait ends when the toast changes from the earlier refusal. The payment call then
        // reports that the order stays unpaid, and the pay screen is not finished.
        TestServer.await(() -> !"请输入验证码".equals(ShadowToast.getTextOfLatestToast())); // pay/payment
        assertEquals("银行卡/微信支付暂不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void buyPageGiftThenWeChatPayShowsItFailed() {
        TestServer.login(PHONE, "123456");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // Without this wait the pause and resume below could run before the details arrive, and
        // the VIP bar would not yet lead to the buy page.
        TestServer.await(() -> UserCache.getInstance().getCachedUserInfoModel() != null); // user/detail
        app.pause().resume();                                                     // now the VIP bar leads to the buy page
        click(app.get().findViewById(R.id.cl_vip));
        BuyMemberActivity buy = next(app.get(), BuyMemberActivity.class);
        text(buy.findViewById(R.id.buyMember_tvBuyNum), "黑金会员 399元");         // gift/getGifts
        // The second gift option is chosen and 返佣券 is picked from its list, so the gift page shows
        // that name.
        click(buy.findViewById(R.id.buyMember_llGift2));
        click(row(buy.findViewById(R.id.buyMember_RV), "返佣券"));
        click(buy.findViewById(R.id.buyMember_btnBuy));
        MemberGiftActivity gift = next(buy, MemberGiftActivity.class);
        assertEquals("返佣券", text(gift, R.id.openBlack_tv2));
        text(gift.findViewById(R.id.cl_address), "浦东新区");
        click(gift.findViewById(R.id.tv_open));

        TradeActivity trade = next(gift, TradeActivity.class);
        click(trade.findViewById(R.id.cl_wechat));
        click(trade.findViewById(R.id.tv_sure));                             // thirdPay/createWxOrder
        // There is no WeChat app here, so the sendReq line logged under this tag is the sign that
        // the payment request was made.
        TestServer.await(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        // WeChat's reply is simulated by building the entry activity and calling onResp with
        // errCode -1.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp unpaid = new PayResp();                                           // WeChat's answer: not paid
        unpaid.errCode = -1;
        wx.onResp(unpaid);
        PayResultActivity result = next(wx, PayResultActivity.class);
        assertEquals("抱歉，支付失败！", text(result, R.id.tv_success));
        // Confirming on the failed result returns to MainActivity.
        click(result.findViewById(R.id.payResult_tvTrue));
        started(result, MainActivity.class);
    }

    @Test
    public void aMemberCannotBuyAgain() throws Exception {
        PaidMember.make("13800138000");
        TestServer.loginSeedUser();
        // The buy page is built directly for a paid member; tapping buy is refused with a toast
        // and nothing is started.
        click(Robolectric.buildActivity(BuyMemberActivity.class).setup().get().findViewById(R.id.buyMember_btnBuy));
        assertEquals("您已是黑金会员不能重复购买！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noGiftPickedThenNoAddressAreRefused() {
        TestServer.login("13900139001", "123456");                               // unpaid, no address, no card
        BuyMemberActivity buy = Robolectric.buildActivity(BuyMemberActivity.class).setup().get();
        // Buying with no gift picked is refused before any screen opens.
        click(buy.findViewById(R.id.buyMember_btnBuy));
        assertEquals("请选择礼包", ShadowToast.getTextOfLatestToast());
        click(row(buy.findViewById(R.id.buyMember_RV), "洗车卡"));
        click(buy.findViewById(R.id.buyMember_btnBuy));
        MemberGiftActivity gift = next(buy, MemberGiftActivity.class);
        // This user has no address, so the address area goes hidden and opening is refused with
        // 请先选择地址.
        TestServer.await(() -> gift.findViewById(R.id.cl_address).getVisibility() == View.GONE);
        click(gift.findViewById(R.id.tv_open));
        assertEquals("请先选择地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void becomeMemberSendsAUserWithoutACardToAddOne() {
        TestServer.login("13900139001", "123456");
        // Main is built only so the user's details get fetched and cached before the become-member
        // screen opens.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> UserCache.getInstance().getCachedUserInfoModel() != null);
        BecomeMemberActivity become = Robolectric.buildActivity(BecomeMemberActivity.class).setup().get();
        // Sharing requires membership and is refused. The main button sends this cardless user to
        // AddBankCardActivity.
        click(become.findViewById(R.id.tv_share));
        assertEquals("请先成为会员", ShadowToast.getTextOfLatestToast());
        click(become.findViewById(R.id.tv_btn));
        started(become, AddBankCardActivity.class);
    }
}
