package com.jalnolin.bestseller.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.GoodsInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.GoodsOrderInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.MyAddressActivity;
import com.jalnolin.bestseller.business.ui.activitys.OrderPaySuccessActivity;
import com.jalnolin.bestseller.business.ui.activitys.RechargeActivity;
import com.jalnolin.bestseller.business.ui.activitys.SubmitOrderActivity;
import com.jalnolin.bestseller.business.ui.activitys.SubmitOrderPayActivity;
import com.jalnolin.bestseller.business.view_model.GoodsOrderInfoViewModel;
import com.jalnolin.bestseller.business.view_model.SubmitOrderViewModel;
import com.jalnolin.bestseller.cache.UserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods: detail, spec and quantity, order, payment by balance, card or WeChat; the order detail's actions. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {
    private static final String UNPAID = "银行卡/微信支付暂不可用，订单未支付";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        UserCache.getInstance().setIsFirstLogin("1");
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void press(View screen, int id) {
        screen.findViewById(id).performClick();
        TestServer.await(() -> true);
    }

    /** An unpaid order of one 标准款 (49.0) to the seed address, placed as SubmitOrderActivity does. */
    private static String unpaidOrder() {
        SubmitOrderViewModel vm = new SubmitOrderViewModel(RuntimeEnvironment.getApplication());
        vm.saveOrders(1, "601", 451);
        TestServer.await(() -> vm.saveOrdersData().getValue() != null);
        return vm.saveOrdersData().getValue();
    }

    private static GoodsOrderInfoActivity detail(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderInfoActivity.class).putExtra("orderId", orderId);
        return Robolectric.buildActivity(GoodsOrderInfoActivity.class, intent).setup().get();
    }

    private static int serverStatus(String orderId) {
        GoodsOrderInfoViewModel vm = new GoodsOrderInfoViewModel(RuntimeEnvironment.getApplication());
        vm.goodsOrderInfo(orderId);
        TestServer.await(() -> vm.getMyOrderListData().getValue() != null);
        return vm.getMyOrderListData().getValue().getUoStatus();
    }

    @Test
    public void buyGoodsFromTheTopUpTileAndPayFromBalance() {
        TestServer.loginSeedUser();
        RechargeActivity top = TopUpTest.openTopUp();
        Screens.click(top.findViewById(R.id.rechange_otherRV), "车品好物");
        GoodsInfoActivity goods = Screens.next(top, GoodsInfoActivity.class);
        Screens.text(goods.findViewById(R.id.goodsInfo_tv1), "车载手机支架");      // goods/goodsInfo
        Screens.text(goods.findViewById(R.id.goodsInfo_tvAddress), "北京市北京市");  // the default address
        press(goods.getWindow().getDecorView(), R.id.goodsInfo_btnBuy);
        Screens.inDialog("豪华款");
        View pop = Screens.dialog();
        press(pop, R.id.popGoodsInfo_ivJia);
        assertEquals("已选:豪华款", text(pop, R.id.popGoodsInfo_tvColor));
        assertEquals("2", text(pop, R.id.popGoodsInfo_tvSelectNum));
        press(pop, R.id.popGoodsInfo_btn);

        SubmitOrderActivity submit = Screens.next(goods, SubmitOrderActivity.class);
        View s = submit.getWindow().getDecorView();
        assertEquals("164.00", text(s, R.id.submitOrder_tvPrice));                  // 2 × 79 + 6 freight
        press(s, R.id.submitOrder_llSelectAddress);
        MyAddressActivity pick = Screens.next(submit, MyAddressActivity.class);
        Screens.click(pick.findViewById(R.id.recycler_view), "朝阳区建国路88号");
        assertTrue(pick.isFinishing());                                                // "SelectAddress" back
        assertEquals("北京市北京市朝阳区建国路88号", text(s, R.id.submitOrder_tvAddress));
        press(s, R.id.submitOrder_btnSave);
        SubmitOrderPayActivity pay = Screens.next(submit, SubmitOrderPayActivity.class);
        Screens.payWithCode(pay, server, TopUpTest.SEED, "账户余额");

        OrderPaySuccessActivity done = Screens.next(pay, OrderPaySuccessActivity.class);
        assertEquals("实付¥ 164.0", text(done.getWindow().getDecorView(), R.id.orderPaySuccess_tvPrice));
        Screens.text(done.findViewById(R.id.orderPaySuccess_RV), "车载充电器");      // goods/guessYouLike
        assertTrue(submit.isFinishing());
        press(done.getWindow().getDecorView(), R.id.orderPaySuccess_btnOrder);
        GoodsOrderInfoActivity order = Screens.next(done, GoodsOrderInfoActivity.class);
        Screens.text(order.findViewById(R.id.goodsOrderInfo_tvStatus1), "买家已付款");
        assertEquals("豪华款", text(order.getWindow().getDecorView(), R.id.goodsOrderInfo_tvGoodsColor));
        assertEquals("× 2", text(order.getWindow().getDecorView(), R.id.goodsOrderInfo_tvGoodsNum));
    }

    @Test
    public void orderWithoutAddressIsRefused() {
        TestServer.login("13900139001", "123456");                                     // has no address
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("GoodsId", 45);
        GoodsInfoActivity goods = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        Screens.text(goods.findViewById(R.id.goodsInfo_tv1), "车载手机支架");
        press(goods.getWindow().getDecorView(), R.id.goodsInfo_btnBuy);
        press(Screens.dialog(), R.id.popGoodsInfo_btn);
        SubmitOrderActivity submit = Screens.next(goods, SubmitOrderActivity.class);
        press(submit.getWindow().getDecorView(), R.id.submitOrder_btnSave);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailPaysAnOrderThatCardAndWeChatLeftUnpaid() {
        TestServer.loginSeedUser();
        String id = unpaidOrder();
        GoodsOrderInfoActivity order = detail(id);
        Screens.text(order.findViewById(R.id.goodsOrderInfo_tvStatus1), "买家未付款");
        press(order.getWindow().getDecorView(), R.id.goodsOrderInfo_tvTrue);
        SubmitOrderPayActivity pay = Screens.next(order, SubmitOrderPayActivity.class);
        assertEquals("49.0", text(pay.getWindow().getDecorView(), R.id.submitOrder_tvPayNum));

        press(pay.getWindow().getDecorView(), R.id.submitOrder_btnPay);              // WeChat: no app here
        Screens.payWithCode(pay, server, TopUpTest.SEED, "中国工商银行");                 // card: SMS, then the billing stand-in
        TestServer.await(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(0, serverStatus(id));

        Screens.payWithCode(pay, server, TopUpTest.SEED, "账户余额");
        Screens.next(pay, OrderPaySuccessActivity.class);
        assertTrue(order.isFinishing());                                               // "MyOrderPaySuccess"
        assertEquals(2, serverStatus(id));
    }

    @Test
    public void cancelFromThePayScreensDetail() {
        TestServer.loginSeedUser();
        String id = unpaidOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderPayActivity.class)
                .putExtra("orderId", id).putExtra("numAll", 49.0).putExtra("jumpSource", "SubmitOrderActivity");
        SubmitOrderPayActivity pay = Robolectric.buildActivity(SubmitOrderPayActivity.class, intent).setup().get();
        press(pay.getWindow().getDecorView(), R.id.submitOrder_ivClose);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        press(popup, R.id.popCancelPay_btn1);
        GoodsOrderInfoActivity order = Screens.next(pay, GoodsOrderInfoActivity.class);
        Screens.text(order.findViewById(R.id.goodsOrderInfo_tvStatus1), "买家未付款");
        press(order.getWindow().getDecorView(), R.id.goodsOrderInfo_tvCancel);
        TestServer.await(order::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(3, serverStatus(id));
    }

    @Test
    public void shippedOrderCopiesTrackingNumberAndConfirmsReceipt() {
        TestServer.loginSeedUser();
        GoodsOrderInfoActivity order = detail("202601010000011");
        Screens.text(order.findViewById(R.id.goodsOrderInfo_tvStatus1), "订单已发货");
        assertEquals("单号：SF1234567890", text(order.getWindow().getDecorView(), R.id.goodsOrderInfo_tvNumber));
        assertEquals("标准款", text(order.getWindow().getDecorView(), R.id.goodsOrderInfo_tvGoodsColor));
        press(order.getWindow().getDecorView(), R.id.goodsOrderInfo_tvCopy);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clip.getPrimaryClip().getItemAt(0).getText().toString());
        press(order.getWindow().getDecorView(), R.id.goodsOrderInfo_tvTrue);
        TestServer.await(order::isFinishing);
        assertEquals("收货完成", ShadowToast.getTextOfLatestToast());
        assertEquals(5, serverStatus("202601010000011"));
    }
}
