/*
 * Robolectric tests of the mall tab in the main activity, run against the stub server. The static
 * helpers mallTab and page are also imported by MallSearchTest. The logged-in tests check category
 * tabs, first-page sections, banner themes, price sorting of a category's goods, both featured
 * category lists, and the pages that a section and a theme open. One test stays a guest and is
 * sent to phone login. Another uses an unpaid, unverified user whose membership claim leads to
 * real-name verification. setUp only starts the server, so each test chooses its own login.
 */
package com.jalnolin.bestseller.mall;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.AddBankCardActivity;
import com.jalnolin.bestseller.business.ui.activitys.FirstPageInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.ItemInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.MallBannerInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.MallListActivity;
import com.jalnolin.bestseller.business.ui.activitys.PddNewRegistActivity;
import com.jalnolin.bestseller.business.ui.activitys.PhoneLoginActivity;
import com.jalnolin.bestseller.business.ui.activitys.ReceiveMemberActivity;
import com.jalnolin.bestseller.cache.UserCache;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mall tab: categories, first page, themes, guesses, category goods and the featured page's entries. */
@RunWith(RobolectricTestRunner.class)
public class MallTabTest {

    /**
     * No login here: guestIsAskedToLogInFirst needs a logged-out app, so the other tests log in
     * themselves.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void tabShowsCategoriesSectionsThemesAndSortedGoods() {
        TestServer.loginSeedUser();
        MainActivity main = mallTab();
        // containsAll ignores tab order and any extra tabs; only these four names must be present.
        assertTrue(texts(main.findViewById(R.id.mallNewFM_smartTabs)).containsAll(java.util.List.of("精选", "美食", "女装", "数码")));
        assertTrue(has(main.findViewById(R.id.mallOne_RV1), "实时热销"));
        Banner<?, ?> banner = main.findViewById(R.id.mallOneFM_banner);
        // Two themes in the banner, counted by getRealCount.
        assertEquals(2, banner.getRealCount());
        // Index 1 is the second tab of the mall pager, the food category here.
        View food = page(main, R.id.mallNewFM_VP, 1);
        RecyclerView goods = food.findViewById(R.id.mallTwoFM_RV);
        // All three goods must be loaded before sorting, or the first-row checks could pass on a
        // partial list.
        TestServer.await(() -> goods.getAdapter().getItemCount() == 3);
        // Sorting is read from the first visible child. High to low puts 酸奶 on top, the second tap
        // reverses it to 螺蛳粉, and the count stays 3 because the sort only reorders the list.
        food.findViewById(R.id.mallTwoFM_llPrice).performClick();   // first tap: price, high to low
        TestServer.await(() -> goods.getChildCount() > 0 && has(goods.getChildAt(0), "酸奶"));
        food.findViewById(R.id.mallTwoFM_llPrice).performClick();
        TestServer.await(() -> goods.getChildCount() > 0 && has(goods.getChildAt(0), "螺蛳粉"));
        assertEquals(3, goods.getAdapter().getItemCount());
    }

    @Test
    public void guestIsAskedToLogInFirst() {
        // mallTab still works for a guest: its wait on 螺蛳粉 in mallOne_RV3 passes without a login.
        MainActivity main = mallTab();
        // A guest sees the login prompt in place of the tab's top area.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mallNew_llGoLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mallNew_llTopAll).getVisibility());
        main.findViewById(R.id.mall_btnGoLogin).performClick();
        started(main, PhoneLoginActivity.class);
        // The banner's entries also send a guest to phone login. The click uses the pager's first
        // child with the current item as its position.
        ViewPager2 banner = ((Banner<?, ?>) main.findViewById(R.id.mallOneFM_banner)).getViewPager2();
        clickRow(banner.getChildAt(0), banner.getCurrentItem());
        started(main, PhoneLoginActivity.class);
    }

    @Test
    public void featuredButtonsOpenBothCategoryLists() {
        TestServer.loginSeedUser();
        MainActivity main = mallTab();
        // The Pdd button opens a list titled 拼多多返利. Its page 0 (精选) is awaited until goods from
        // the categories show up.
        main.findViewById(R.id.mallOne_tvPdd).performClick();
        MallListActivity pdd = next(main, MallListActivity.class);
        TestServer.await(() -> has(pdd.findViewById(R.id.mallList_smartTabs), "数码"));
        View featured = page(pdd, R.id.mallList_VP, 0);
        TestServer.await(() -> has(featured, "螺蛳粉"));   // 精选: each category's featured goods
        assertEquals("拼多多返利", text(pdd, R.id.mallList_tvTitle));
        // The Taobao button is tapped on the same main activity. Page 1 is women's clothing, and
        // its first row opens with "source" = "taoBao".
        main.findViewById(R.id.mallOne_tvTaoBao).performClick();
        MallListActivity tb = next(main, MallListActivity.class);
        TestServer.await(() -> has(tb.findViewById(R.id.mallList_smartTabs), "女装"));
        View women = page(tb, R.id.mallList_VP, 1);
        TestServer.await(() -> has(women, "雪纺连衣裙"));
        clickRow(women.findViewById(R.id.mallList_rv), 0);
        assertEquals("taoBao", started(tb).getStringExtra("source"));
    }

    @Test
    public void firstPageSectionAndThemeOpenTheirGoods() {
        TestServer.loginSeedUser();
        MainActivity main = mallTab();
        // Row 0 of the first-page sections is 实时热销. Its screen lists goods, and the first one
        // opens item info showing the shop name.
        clickRow(main.findViewById(R.id.mallOne_RV1), 0);
        FirstPageInfoActivity hot = next(main, FirstPageInfoActivity.class);
        assertEquals("实时热销", text(hot, R.id.firstPage_tv1));
        TestServer.await(() -> has(hot.findViewById(R.id.firstPage_RV), "夏季纯棉T恤"));
        clickRow(hot.findViewById(R.id.firstPage_RV), 0);
        ItemInfoActivity item = next(hot, ItemInfoActivity.class);
        TestServer.await(() -> has(item.findViewById(R.id.itemInfo_tv9), "旗舰店1"));
        // The theme banner opens MallBannerInfoActivity, which lists the theme's goods under its
        // 夏日清凉 title.
        ViewPager2 themes = ((Banner<?, ?>) main.findViewById(R.id.mallOneFM_banner)).getViewPager2();
        clickRow(themes.getChildAt(0), themes.getCurrentItem());
        MallBannerInfoActivity theme = next(main, MallBannerInfoActivity.class);
        TestServer.await(() -> has(theme.findViewById(R.id.mallBannerInfo_RV), "螺蛳粉"));
        assertTrue(has(theme.findViewById(R.id.mallBannerInfo_tv1), "夏日清凉"));
    }

    @Test
    public void newcomerDealsAndMembershipClaim() {
        TestServer.login("13900139001", "123456");   // neither paid nor verified
        MainActivity main = mallTab();
        main.findViewById(R.id.mallOne_tvNewPerson).performClick();
        PddNewRegistActivity deals = next(main, PddNewRegistActivity.class);
        TestServer.await(() -> has(deals.findViewById(R.id.pddNewRegist_RV), "螺蛳粉"));
        // The user's details must be cached before the membership entry is tapped, so the tap
        // happens after they have arrived.
        TestServer.await(() -> UserCache.getInstance().getCachedUserInfoModel() != null);
        main.findViewById(R.id.mallOne_llBaiJin).performClick();
        ReceiveMemberActivity claim = next(main, ReceiveMemberActivity.class);
        // For an unverified user the claim button leads to AddBankCardActivity with the title 实名认证
        // and finishes the claim screen.
        claim.findViewById(R.id.receiveMember_btn).performClick();
        assertEquals("实名认证", next(claim, AddBankCardActivity.class).getIntent().getStringExtra("title"));
        assertTrue(claim.isFinishing());
    }

    /** Starts the app (the user already logged in) and opens the mall tab once its first page has loaded. */
    static MainActivity mallTab() {
        MainActivity activity = main();
        ((BottomNavigationView) activity.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.menu_main_bottom_invitation);
        // The tab counts as ready once 螺蛳粉 appears in mallOne_RV3.
        TestServer.await(() -> has(activity.findViewById(R.id.mallOne_RV3), "螺蛳粉"));
        return activity;
    }

    /** The page a tab of the mall pager (or of MallListActivity's pager) shows. */
    static View page(Activity activity, int pagerId, int index) {
        ViewPager vp = activity.findViewById(pagerId);
        vp.setCurrentItem(index);
        return ((FragmentPagerItemAdapter) vp.getAdapter()).getPage(index).getView();
    }
}
