/*
 * Drives the order screens of a logged-in seed user under Robolectric, against the stub server
 * started in setUp. The mine tab opens the order list. Its status tabs, mall/standard switch,
 * search and filter screen each reload the list, and a row opens the order detail, where a proof
 * picture is picked, uploaded and saved. Each test waits with TestServer.await for asynchronous
 * loads before asserting, so every check depends on the seed data the server returns. The detail
 * screen's view model is read by reflection to learn when the upload has answered, because nothing
 * visible changes at that point.
 */
package com.jalnolin.bestseller.income;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.view_model.OrderInfoViewModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.business.ui.activitys.FansPopWindowActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.MyOrderActivity;
import com.jalnolin.bestseller.business.ui.activitys.MyOrderFilterActivity;
import com.jalnolin.bestseller.business.ui.activitys.OrderInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** My orders: mall orders by status, standard orders by product type, an order's proof pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyOrderTest {

    /**
     * Order matters here. The server must be running before the seed login. The first-login flag
     * is set before any activity is built. Camera and storage are granted up front so that the add
     * tile can start the picker without a runtime permission request.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        UserCache.getInstance().setIsFirstLogin("1");   // the first-run agreement was accepted
        TestServer.loginSeedUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Builds MainActivity through its full lifecycle and taps the order entry without first
     * switching tabs, so the entry view must already be in the hierarchy. Returns the
     * MyOrderActivity that next yields for that click.
     */
    private static MyOrderActivity orders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.myFM_ll1).performClick();
        return next(main, MyOrderActivity.class);
    }

    /**
     * Follows one order from start to end. It lists mall orders by status, filters standard orders
     * by product type, and opens the detail and its notice. It then uploads and saves a proof
     * picture and reopens the row, which now answers with the under-review toast.
     */
    @Test
    public void ordersAreListedFilteredAndGetProofPictures() throws Exception {
        MyOrderActivity orders = orders();
        // The test keeps one reference to this list across every tab switch and filter, so it
        // relies on the screen reusing the same view.
        View list = orders.findViewById(R.id.recyclerView);
        text(list, "蓝牙音箱");
        orders.findViewById(R.id.myOrder_ll2).performClick();     // 待返佣
        // Waiting for the speaker row to disappear proves that the status tab reloaded the list.
        // Without it, the earphones check below could pass on the old data.
        TestServer.await(() -> !has(list, "蓝牙音箱"));
        text(list, "无线蓝牙耳机");
        orders.findViewById(R.id.myOrder_tvOrder2).performClick(); // standard orders
        text(list, "中原消费贷");
        orders.findViewById(R.id.myOrder_edFilter).performClick();
        // The filter is its own activity. After a product type is picked and confirmed, the list
        // behind it reloads, so the consumer-loan row drops out.
        MyOrderFilterActivity filter = next(orders, MyOrderFilterActivity.class);
        clickRow(filter.findViewById(R.id.orderFilter_RV), "信用卡");
        filter.findViewById(R.id.orderFilter_btnTrue).performClick();
        TestServer.await(() -> !has(list, "中原消费贷"));
        clickRow(list, "招商银行信用卡");
        OrderInfoActivity info = next(orders, OrderInfoActivity.class);
        View root = info.getWindow().getDecorView();
        shows(root, R.id.orderInfo_tvOrderNum, "A20260001");
        info.findViewById(R.id.orderInfo_tvNotice).performClick();
        FansPopWindowActivity notice = next(info, FansPopWindowActivity.class);
        text(notice.getWindow().getDecorView(), "请上传申请成功截图");

        ((ViewGroup) info.findViewById(R.id.orderInfo_RV)).getChildAt(0).performClick();  // the add tile
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("proof", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // viewModel is private and is read by reflection. A non-null paths value marks the point
        // where the upload has answered.
        OrderInfoViewModel model = ReflectionHelpers.getField(info, "viewModel");
        TestServer.await(() -> model.getPaths().getValue() != null);   // the picture is on the upload host
        info.findViewById(R.id.orderInfo_btnSave).performClick();
        // Save finishes the detail screen once the server accepts, so the toast is read only after
        // finishing.
        TestServer.await(info::isFinishing);
        assertEquals("上传成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // Back on the list, the row reappears after the reload. Tapping it now shows the
        // under-review toast.
        TestServer.await(() -> has(list, "招商银行信用卡"));
        clickRow(list, "招商银行信用卡");
        assertEquals("工作人员正在马不停蹄地为您审核，请您耐心等待", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Switching from mall to standard orders resets the status to all and drops the search. Proof:
     * the card order shows even though the mall search text is still typed.
     */
    @Test
    public void switchingListsStartsFromAllWithoutSearch() {
        MyOrderActivity orders = orders();
        View list = orders.findViewById(R.id.recyclerView);
        text(list, "无线蓝牙耳机");
        type(orders, R.id.myOrder_edSearch, "音箱");
        click(orders, R.id.myOrder_ivSearch);
        TestServer.await(() -> !has(list, "无线蓝牙耳机"));
        // The search text typed for the mall list is still in the field. The card order must show
        // anyway, so the search is not carried over.
        click(orders, R.id.myOrder_tvOrder2);                      // standard orders: no search
        text(list, "招商银行信用卡");
        click(orders, R.id.myOrder_ll4);                           // 已审核
        TestServer.await(() -> !has(list, "招商银行信用卡"));
        // Going to mall and back to standard must show the card order again, even though the
        // reviewed tab had hidden it. This shows the status resets on each switch.
        click(orders, R.id.myOrder_tvOrder1);
        click(orders, R.id.myOrder_tvOrder2);                      // back under 全部
        text(list, "招商银行信用卡");
    }

    @Test
    public void saveWithoutPicturesIsRefused() throws Exception {
        // Opens the detail directly by intent, with the order number in the uoNum extra, so no
        // list is involved.
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent().putExtra("uoNum", "A20260001")).setup().get();
        shows(info.getWindow().getDecorView(), R.id.orderInfo_tvOrderNum, "A20260001");
        info.findViewById(R.id.orderInfo_btnSave).performClick();
        assertEquals("请添加截图在提交！", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) info.findViewById(R.id.orderInfo_RV)).getChildAt(0).performClick();  // the add tile
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("proof", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Deletes picture 0 right after the pick result, while its upload is still in flight. The
        // later paths value must not bring that picture back, so save is refused again and the
        // screen stays open.
        info.onDeleteImgListener(0);                                    // before its upload answers
        OrderInfoViewModel model = ReflectionHelpers.getField(info, "viewModel");
        TestServer.await(() -> model.getPaths().getValue() != null);
        info.findViewById(R.id.orderInfo_btnSave).performClick();
        assertEquals("请添加截图在提交！", ShadowToast.getTextOfLatestToast());  // its late path is not saved
        assertFalse(info.isFinishing());
    }
}
