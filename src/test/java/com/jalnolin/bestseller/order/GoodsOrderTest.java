/*
 * Tests the goods purchase flow from the goods page through the spec pop-up to order submission
 * with an address and payment. It then tests the order detail's pay, cancel, copy and confirm
 * actions. setUp starts the server and keeps the returned StubServer, so payments can read the SMS
 * code it sent. unpaidOrder and serverStatus call the view models directly, creating an order or
 * reading its server status without any screen; detail opens the order detail for an id. Payment
 * steps go through TopUpTest's shared dialog helpers.
 */
package com.jalnolin.bestseller.order;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.data.GoodsInfoModel;
import com.jalnolin.bestseller.business.ui.activitys.GoodsInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.GoodsOrderInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.MyAddressActivity;
import com.jalnolin.bestseller.business.ui.activitys.OrderPaySuccessActivity;
import com.jalnolin.bestseller.business.ui.activitys.RechargeActivity;
import com.jalnolin.bestseller.business.ui.activitys.SubmitOrderActivity;
import com.jalnolin.bestseller.business.ui.activitys.SubmitOrderPayActivity;
import com.jalnolin.bestseller.business.view_model.AddAddressModel;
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

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods: detail, spec and quantity, order, payment by balance, card or WeChat; the order detail's actions. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {
    /**
     * The toast expected when a card or WeChat payment leaves the order unpaid.
     */
    private static final String UNPAID = "银行卡/微信支付暂不可用，订单未支付";
    /**
     * Kept from setUp so payWithCode can ask it for the last SMS code sent to a phone.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The first-login flag is set to 1 before each test, as TopUpTest's setUp also does.
        UserCache.getInstance().setIsFirstLogin("1");
    }

    /** An unpaid order of one 标准款 (49.0) to the seed address, placed as SubmitOrderActivity does. */
    private static String unpaidOrder() {
        // saveOrders is called with quantity 1 and spec 451; the sold-out test uses the same call
        // with quantity 20.
        SubmitOrderViewModel vm = new SubmitOrderViewModel(RuntimeEnvironment.getApplication());
        vm.saveOrders(1, "601", 451);
        // The order id reaches the LiveData only after the server answers, so it is read once it
        // is non-null.
        TestServer.await(() -> vm.saveOrdersData().getValue() != null);
        return vm.saveOrdersData().getValue();
    }

    private static GoodsOrderInfoActivity detail(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderInfoActivity.class).putExtra("orderId", orderId);
        return Robolectric.buildActivity(GoodsOrderInfoActivity.class, intent).setup().get();
    }

    private static int serverStatus(String orderId) {
        // Loads the order through its view model and returns uoStatus. In these tests an unpaid
        // order reads 0, a paid one 2, a cancelled one 3 and a received one 5.
        GoodsOrderInfoViewModel vm = new GoodsOrderInfoViewModel(RuntimeEnvironment.getApplication());
        vm.goodsOrderInfo(orderId);
        TestServer.await(() -> vm.getMyOrderListData().getValue() != null);
        return vm.getMyOrderListData().getValue().getUoStatus();
    }

    @Test
    public void buyGoodsFromTheTopUpTileAndPayFromBalance() {
        TestServer.loginSeedUser();
        RechargeActivity top = TopUpTest.openTopUp();
        // The goods tile is a row in the top-up screen's other-products list.
        clickRow(top.findViewById(R.id.rechange_otherRV), "车品好物");
        GoodsInfoActivity goods = next(top, GoodsInfoActivity.class);
        text(goods.findViewById(R.id.goodsInfo_tv1), "车载手机支架");              // goods/goodsInfo
        text(goods.findViewById(R.id.goodsInfo_tvAddress), "北京市北京市");          // the default address
        click(goods, R.id.goodsInfo_btnBuy);
        // Picks the second style. The plus button then raises the quantity, and a second click on
        // the style unpicks it. The style is then picked again and raised to 2 before confirming.
        TopUpTest.inDialog("豪华款");
        View pop = TopUpTest.latestDialog();
        click(pop.findViewById(R.id.popGoodsInfo_ivJia));
        TopUpTest.inDialog("豪华款");                                                 // unpicked: back to 1
        // The goods page's selection line follows the pop-up, so after the unpick it shows a
        // quantity of 1.
        assertTrue(text(goods, R.id.goodsInfo_tvSelect).endsWith(" 1件"));
        TopUpTest.inDialog("豪华款");
        click(pop.findViewById(R.id.popGoodsInfo_ivJia));
        assertEquals("已选:豪华款", text(pop, R.id.popGoodsInfo_tvColor));
        assertEquals("2", text(pop, R.id.popGoodsInfo_tvSelectNum));
        click(pop.findViewById(R.id.popGoodsInfo_btn));

        SubmitOrderActivity submit = next(goods, SubmitOrderActivity.class);
        assertEquals("164.00", text(submit, R.id.submitOrder_tvPrice));                  // 2 × 79 + 6 freight
        click(submit, R.id.submitOrder_llSelectAddress);
        MyAddressActivity pick = next(submit, MyAddressActivity.class);
        // Picking a row of the address list closes the list, and the order screen then shows
        // province, city and street joined.
        clickRow(pick.findViewById(R.id.recycler_view), "朝阳区建国路88号");
        assertTrue(pick.isFinishing());                                                // "SelectAddress" back
        assertEquals("北京市北京市朝阳区建国路88号", text(submit, R.id.submitOrder_tvAddress));
        click(submit, R.id.submitOrder_btnSave);
        SubmitOrderPayActivity pay = next(submit, SubmitOrderPayActivity.class);
        // Pays the whole order from the balance with the seed phone's SMS code.
        TopUpTest.payWithCode(pay, server, TopUpTest.SEED, "账户余额");

        OrderPaySuccessActivity done = next(pay, OrderPaySuccessActivity.class);
        // The paid amount is the 164 order total computed above.
        assertEquals("实付¥ 164.0", text(done, R.id.orderPaySuccess_tvPrice));
        text(done.findViewById(R.id.orderPaySuccess_RV), "车载充电器");              // goods/guessYouLike
        // The order screen has been finished by the time the success page shows.
        assertTrue(submit.isFinishing());
        click(done, R.id.orderPaySuccess_btnOrder);
        GoodsOrderInfoActivity order = next(done, GoodsOrderInfoActivity.class);
        text(order.findViewById(R.id.goodsOrderInfo_tvStatus1), "买家已付款");
        assertEquals("豪华款", text(order, R.id.goodsOrderInfo_tvGoodsColor));
        // The style and quantity chosen in the pop-up carry through to the order detail.
        assertEquals("× 2", text(order, R.id.goodsOrderInfo_tvGoodsNum));
    }

    @Test
    public void orderWithoutAddressIsRefused() {
        TestServer.login("13900139001", "123456");                                     // has no address
        // GoodsId 45 opens the same goods the top-up tile led to, as the title check shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("GoodsId", 45);
        GoodsInfoActivity goods = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        text(goods.findViewById(R.id.goodsInfo_tv1), "车载手机支架");
        click(goods, R.id.goodsInfo_btnBuy);
        // The pop-up opens with the first style already chosen, so confirming straight away
        // reaches the order screen.
        click(TopUpTest.latestDialog().findViewById(R.id.popGoodsInfo_btn));
        SubmitOrderActivity submit = next(goods, SubmitOrderActivity.class);
        click(submit, R.id.submitOrder_btnSave);
        // With no address for this user, submitting is refused by a toast before any order is
        // placed.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSoldOutFirstOptionIsLeftToPick() {
        TestServer.loginSeedUser();
        SubmitOrderViewModel vm = new SubmitOrderViewModel(RuntimeEnvironment.getApplication());
        vm.saveOrders(20, "601", 451);                                                 // 标准款's whole stock
        TestServer.await(() -> vm.saveOrdersData().getValue() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("GoodsId", 45);
        GoodsInfoActivity goods = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        text(goods.findViewById(R.id.goodsInfo_tv1), "车载手机支架");
        click(goods, R.id.goodsInfo_btnBuy);
        View pop = TopUpTest.latestDialog();
        // With the first style out of stock, nothing is preselected: the label asks for a style,
        // the price stays the first style's 49, and confirm is disabled until a style is picked.
        assertEquals("请选择:款式", text(pop, R.id.popGoodsInfo_tvColor));
        assertEquals("¥49", text(pop, R.id.popGoodsInfo_tvSprice));
        assertFalse(pop.findViewById(R.id.popGoodsInfo_btn).isEnabled());
        TopUpTest.inDialog("豪华款");
        click(pop.findViewById(R.id.popGoodsInfo_btn));
        SubmitOrderActivity submit = next(goods, SubmitOrderActivity.class);
        assertEquals("85.00", text(submit, R.id.submitOrder_tvPrice));                   // 79 + 6 freight
    }

    @Test
    public void theAddressPickedOnTheGoodsPageIsTheOrders() {
        TestServer.loginSeedUser();
        // Adds a second address with false as the last argument; the goods page still shows the
        // first address until another is picked.
        new AddAddressModel(RuntimeEnvironment.getApplication()).onAddAddress("张晓明", "13800138000", "上海市", "上海市", "徐汇区漕溪路1号", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("GoodsId", 45);
        GoodsInfoActivity goods = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        text(goods.findViewById(R.id.goodsInfo_tvAddress), "北京市北京市");
        click(goods, R.id.goodsInfo_btnBuy);                                           // the pop is built here
        click(TopUpTest.latestDialog().findViewById(R.id.popGoodsInfo_ivClose));
        // The address is changed after the pop-up already exists, so the order made from that
        // pop-up must still take the newly picked address.
        click(goods, R.id.goodsInfo_llAddress);
        MyAddressActivity pick = next(goods, MyAddressActivity.class);
        clickRow(pick.findViewById(R.id.recycler_view), "徐汇区漕溪路1号");
        assertEquals("上海市上海市", text(goods, R.id.goodsInfo_tvAddress));
        click(goods, R.id.goodsInfo_btnBuy);
        click(TopUpTest.latestDialog().findViewById(R.id.popGoodsInfo_btn));
        SubmitOrderActivity submit = next(goods, SubmitOrderActivity.class);
        assertEquals("上海市上海市徐汇区漕溪路1号", text(submit, R.id.submitOrder_tvAddress));
    }

    @Test
    public void subtotalOfAPriceWithCentsIsExact() {
        // The spec bean is built from JSON with just its id and a price that has cents, the fields
        // the order screen reads here.
        GoodsInfoModel.ListBean sku = new Gson().fromJson("{\"specGoodsId\":451,\"showPrice\":\"19.9\"}", GoodsInfoModel.ListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)  // as SelectGoodsPop sends it
                .putExtra("selectGoodsName", "标准款").putExtra("GoodsId", 451).putExtra("SelectNum", 3).putExtra("SKU", sku);
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        // Multiplying 19.9 by 3 as doubles gives 59.699999999999996, so this text shows the
        // subtotal is shown without that error.
        assertEquals("¥ 59.7", text(submit, R.id.submitOrder_tvGoodsPriceAll));             // 19.9 × 3
    }

    @Test
    public void detailPaysAnOrderThatCardAndWeChatLeftUnpaid() {
        TestServer.loginSeedUser();
        // The order is created through the view model, so the test starts from an unpaid order
        // without passing through the goods screens.
        String id = unpaidOrder();
        GoodsOrderInfoActivity order = detail(id);
        text(order.findViewById(R.id.goodsOrderInfo_tvStatus1), "买家未付款");
        // On an unpaid order, tvTrue opens the pay screen for the order's 49.0.
        click(order, R.id.goodsOrderInfo_tvTrue);
        SubmitOrderPayActivity pay = next(order, SubmitOrderPayActivity.class);
        assertEquals("49.0", text(pay, R.id.submitOrder_tvPayNum));

        click(pay, R.id.submitOrder_btnPay);                                         // WeChat: no app here
        TopUpTest.payWithCode(pay, server, TopUpTest.SEED, "中国工商银行");                 // card: SMS, then the billing stand-in
        // The refusal toast arrives after the server answers, hence the wait; the pay screen stays
        // open and the server still reports status 0.
        TestServer.await(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(0, serverStatus(id));

        // Paying the same order from the balance then succeeds and moves it to status 2.
        TopUpTest.payWithCode(pay, server, TopUpTest.SEED, "账户余额");
        next(pay, OrderPaySuccessActivity.class);
        assertTrue(order.isFinishing());                                               // "MyOrderPaySuccess"
        assertEquals(2, serverStatus(id));
    }

    @Test
    public void cancelFromThePayScreensDetail() {
        TestServer.loginSeedUser();
        String id = unpaidOrder();
        // The extras are the order id, the total and a jumpSource naming the order screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderPayActivity.class)
                .putExtra("orderId", id).putExtra("numAll", 49.0).putExtra("jumpSource", "SubmitOrderActivity");
        SubmitOrderPayActivity pay = Robolectric.buildActivity(SubmitOrderPayActivity.class, intent).setup().get();
        // Closing the pay screen opens a popup window rather than a dialog, so it is read from the
        // application's latest popup.
        click(pay, R.id.submitOrder_ivClose);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // This button of the popup leads to the order detail for the still unpaid order.
        click(popup.findViewById(R.id.popCancelPay_btn1));
        GoodsOrderInfoActivity order = next(pay, GoodsOrderInfoActivity.class);
        text(order.findViewById(R.id.goodsOrderInfo_tvStatus1), "买家未付款");
        // Cancelling finishes the detail once the server answers, so the test waits on isFinishing
        // before reading the toast.
        click(order, R.id.goodsOrderInfo_tvCancel);
        TestServer.await(order::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(3, serverStatus(id));
    }

    @Test
    public void shippedOrderCopiesTrackingNumberAndConfirmsReceipt() {
        TestServer.loginSeedUser();
        // The server already holds this order as shipped with a tracking number.
        GoodsOrderInfoActivity order = detail("202601010000011");
        text(order.findViewById(R.id.goodsOrderInfo_tvStatus1), "订单已发货");
        assertEquals("等待收货", text(order, R.id.goodsOrderInfo_tvNames));
        assertEquals("单号：SF1234567890", text(order, R.id.goodsOrderInfo_tvNumber));
        assertEquals("标准款", text(order, R.id.goodsOrderInfo_tvGoodsColor));
        // The copy button puts the number on the clipboard without its label.
        click(order, R.id.goodsOrderInfo_tvCopy);
        assertEquals("SF1234567890", clipboard());
        // On a shipped order the same tvTrue button confirms receipt instead of paying; the screen
        // finishes and the server status becomes 5.
        click(order, R.id.goodsOrderInfo_tvTrue);
        TestServer.await(order::isFinishing);
        assertEquals("收货完成", ShadowToast.getTextOfLatestToast());
        assertEquals(5, serverStatus("202601010000011"));
    }
}
