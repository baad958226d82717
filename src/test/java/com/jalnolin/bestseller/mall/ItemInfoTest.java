/*
 * Opens item details from the mall tab of a logged-in seed user and checks both item sources. A
 * recommended item shows its price after the coupon and its recommendations, and opens the coupon
 * link on the second tap. A list item from the other source shares a text carrying a code, along
 * with a poster. The share and poster screens are checked down to the save toast. setUp builds the
 * mall tab freshly for each test, and taobaoItem reaches its item through the first page of the
 * list screen.
 */
package com.jalnolin.bestseller.mall;

import android.content.Intent;
import android.view.View;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.custom.galleryView.views.BannerViewPager;
import com.jalnolin.bestseller.business.ui.activitys.CreateShareActivity;
import com.jalnolin.bestseller.business.ui.activitys.InviteJoinActivity;
import com.jalnolin.bestseller.business.ui.activitys.ItemInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.MallListActivity;
import com.jalnolin.bestseller.business.ui.activitys.ShareActivity;
import com.jalnolin.bestseller.business.ui.activitys.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.jalnolin.bestseller.Screens.*;
import static com.jalnolin.bestseller.mall.MallTabTest.mallTab;
import static com.jalnolin.bestseller.mall.MallTabTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Item detail for both sources (detail, recommendations, coupon link) and sharing a product or a poster. */
@RunWith(RobolectricTestRunner.class)
public class ItemInfoTest {
    /**
     * The mall tab built in setUp is the starting point for every test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.loginSeedUser();
        main = mallTab();
    }

    @Test
    public void pddItemShowsDetailAndAuthorisesThenOpensTheCouponLink() {
        clickRow(main.findViewById(R.id.mallOne_RV3), 0);
        ItemInfoActivity item = next(main, ItemInfoActivity.class);
        TestServer.await(() -> has(item.findViewById(R.id.itemInfo_tv9), "拼拼小店1"));
        TestServer.await(() -> has(item.findViewById(R.id.itemInfo_RV), "辣条礼包"));
        assertEquals("9.9", text(item, R.id.itemInfo_tv1));   // 19.90 less the 10.00 coupon
        // The share row is hidden for this source.
        assertEquals(View.GONE, item.findViewById(R.id.itemInfo_ll1).getVisibility());
        item.findViewById(R.id.itemInfo_tvLing).performClick();   // first: the PDD authorisation
        // Waits one second of wall time so that the first tap's authorisation step can settle. No
        // activity may be started during it.
        long end = System.currentTimeMillis() + 1000;
        TestServer.await(() -> System.currentTimeMillis() > end);
        assertNull(started(item));
        item.findViewById(R.id.itemInfo_tvLing).performClick();
        // The second tap opens the web screen. Its url must carry both the goods id and the invite
        // code.
        Intent web = started(item, WebActivity.class);
        assertTrue(web.getStringExtra("url").contains("goods_id=100000001&code=JN8888"));
    }

    @Test
    public void taobaoItemSharesItsTextAndPoster() {
        ItemInfoActivity item = taobaoItem();
        assertEquals("52", text(item, R.id.itemInfo_tv3));
        TestServer.await(() -> has(item.findViewById(R.id.itemInfo_RV), "无线蓝牙耳机"));
        item.findViewById(R.id.itemInfo_tvLing).performClick();   // Taobao sign-in is not available: nothing opens
        assertNull(started(item));
        item.findViewById(R.id.itemInfo_ll1).performClick();
        CreateShareActivity share = next(item, CreateShareActivity.class);
        assertEquals("您的奖励收益预估：¥1.35", text(share, R.id.createShare_tv1));   // (32 - 5) x 12.5 x 0.004: real name, unpaid
        TestServer.await(() -> text(share, R.id.createShare_tvContent).contains("到【手机淘宝】即可查看"));
        // (?s) lets .* span the newlines of the multi-line text. The code between the currency
        // marks must be lowercase hex.
        assertTrue(text(share, R.id.createShare_tvContent).matches("(?s).*【抢购价】27元.*复制这条信息￥[0-9a-f]+￥到.*"));
        // Save is tapped only once the poster exists as a local file.
        TestServer.await(() -> !share.getLocalPic().isEmpty());
        share.findViewById(R.id.createShare_tvSaveImg).performClick();
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void posterIsSavedFromTheShareScreen() {
        main.findViewById(R.id.mallOne_llBaiJin).performClick();
        InviteJoinActivity invite = next(main, InviteJoinActivity.class);
        BannerViewPager gallery = invite.findViewById(R.id.inviteJoin_gallery);
        TestServer.await(() -> gallery.getCurrentImage() != null);
        invite.findViewById(R.id.inviteJoin_btn3).performClick();
        ShareActivity share = next(invite, ShareActivity.class);
        // The share page receives the gallery's current image as its imgUrl extra.
        assertEquals(gallery.getCurrentImage(), share.getIntent().getStringExtra("imgUrl"));
        assertEquals(View.GONE, share.findViewById(R.id.share_llCopy).getVisibility());
        share.findViewById(R.id.share_llSave).performClick();
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the list screen from the mall tab and waits for its tabs and its first page's items.
     * It then taps the first item and returns once that item's shop name has loaded.
     */
    private ItemInfoActivity taobaoItem() {
        main.findViewById(R.id.mallOne_tvTaoBao).performClick();
        MallListActivity list = next(main, MallListActivity.class);
        TestServer.await(() -> has(list.findViewById(R.id.mallList_smartTabs), "精选"));
        View page = page(list, R.id.mallList_VP, 0);
        TestServer.await(() -> has(page, "夏季纯棉T恤"));
        clickRow(page.findViewById(R.id.mallList_rv), 0);
        ItemInfoActivity item = next(list, ItemInfoActivity.class);
        TestServer.await(() -> has(item.findViewById(R.id.itemInfo_tv9), "旗舰店1"));
        return item;
    }
}
