/*
 * Checks RecommendCardActivity as opened from the home tiles for the logged-in seed user. It
 * covers each tile's list, the "我要办卡" button that finishes the screen and returns MainActivity to
 * the credit-card category of its product tab, and the poster screen an item opens. setUp waits
 * for the product list and the cached user info before any test clicks. open() clicks a tile,
 * takes the activity that click started and waits for the expected first product.
 */
package com.jalnolin.bestseller.home;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.MyInviteActivity;
import com.jalnolin.bestseller.business.ui.activitys.RecommendCardActivity;
import com.jalnolin.bestseller.cache.UserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recommended cards / loans / insurance from the home tiles, and the posters an item opens. */
@RunWith(RobolectricTestRunner.class)
public class RecommendCardTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.loginSeedUser();
        UserCache.getInstance().setIsFirstLogin("1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions are awaited together because they come from separate requests.
        TestServer.await(() -> count(main, R.id.twoFM_Rv2) > 0 && UserCache.getInstance().getCachedUserInfoModel() != null);
    }

    private RecommendCardActivity open(int tile, String first) {
        main.findViewById(tile).performClick();
        // next() yields the activity the tile click started, so the caller works with the real
        // list screen.
        RecommendCardActivity list = next(main, RecommendCardActivity.class);
        TestServer.await(() -> has(list.findViewById(R.id.recommendCard_RV), first));
        return list;
    }

    @Test
    public void eachTileListsItsProductsAndWantOneOpensTheProductTab() {
        // The loan and insurance tiles open the same activity, each with its own list.
        open(R.id.mainFm_llTab3, "中原消费贷");
        open(R.id.mainFm_llTab4, "平安车险");
        RecommendCardActivity cards = open(R.id.mainFm_llTab2, "招商银行信用卡");
        assertEquals(2, count(cards, R.id.recommendCard_RV)); // the first group only
        assertTrue(has(cards.findViewById(R.id.toolbar), "推荐办卡"));
        TextView want = cards.findViewById(R.id.recommendCard_tvMore);
        assertEquals("我要办卡", want.getText().toString());
        // Moves the product tab to category 3 first, so the later title check shows the button set
        // "信用卡" again rather than finding it unchanged.
        clickRow(main.findViewById(R.id.twoFM_Rv1), 3);
        want.performClick();
        // The button closes the list screen; the tab switch happens in MainActivity.
        assertTrue(cards.isFinishing());
        TestServer.await(() -> main.getViewPager().getCurrentItem() == 1
                && text(main, R.id.twoFM_tvTitle).equals("信用卡"));
    }

    @Test
    public void postersLoadSaveAndShare() {
        RecommendCardActivity cards = open(R.id.mainFm_llTab2, "招商银行信用卡");
        clickRow(cards.findViewById(R.id.recommendCard_RV), 0);
        MyInviteActivity posters = next(cards, MyInviteActivity.class);
        ViewPager pager = posters.findViewById(R.id.myInvite_viewPager);
        // The poster pager is ready only when its adapter exists and holds 14 pages.
        TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 14);
        assertTrue(has(posters.findViewById(R.id.toolbar), "推荐办卡"));
        posters.findViewById(R.id.myInvite_tv3).performClick();
        // Saving runs asynchronously, so the test polls for the toast.
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        posters.findViewById(R.id.myInvite_tvWX1).performClick();
        // WeChat is not installed under Robolectric, so sharing ends in this toast.
        TestServer.await(() -> "您还未安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }
}
