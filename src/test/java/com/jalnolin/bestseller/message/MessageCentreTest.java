/*
 * Exercises the message centre's three pager pages, with notices at 0, news at 1 and reminders at
 * 2, plus the notice detail, against the test server. Tests reach the centre either through the
 * main screen's entries or through an intent whose type extra picks the starting page. The list
 * helper reaches each page's list through the pager adapter's fragment. Lists fill from the server
 * and pull-to-refresh runs as delayed main-looper work. So the checks wait on server answers, and
 * settle advances the looper before reading.
 */
package com.jalnolin.bestseller.message;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.MessageCenterActivity;
import com.jalnolin.bestseller.business.ui.activitys.RichTextActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message centre: news, notices and reminders, each paged, and a notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void mineTabOpensNewsNoticesAndRemindersAndANoticeDetail() {
        // Logs in the seed user so the reminder page has messages; the logged-out test below shows
        // that page empty.
        TestServer.loginSeedUser();
        MainActivity main = main();
        main.findViewById(R.id.menu_main_bottom_mine).performClick();
        main.findViewById(R.id.myFM_ivMessage).performClick();
        MessageCenterActivity centre = next(main, MessageCenterActivity.class);
        ViewPager vp = centre.findViewById(R.id.vp);
        assertEquals(1, vp.getCurrentItem());                  // type 0 opens on news
        settle();   // news load by autoRefresh
        RecyclerView news = list(vp, 1);
        TestServer.await(() -> has(news, "摘要：第9条内容简介"));
        assertEquals(5, news.getAdapter().getItemCount());
        // The first news row's view count is read from its tv_num view.
        assertEquals("90人看过", text(news.getChildAt(0), R.id.tv_num));
        vp.setCurrentItem(2);
        RecyclerView reminders = list(vp, 2);
        TestServer.await(() -> has(reminders, "您有一笔新的返佣到账"));
        assertTrue(has(reminders, "返佣提醒"));                 // the message's kind is its title
        vp.setCurrentItem(0);
        RecyclerView notices = list(vp, 0);
        TestServer.await(() -> notices.getChildCount() > 0);
        // The first notice row opens its detail, whose subtitle and time are checked below.
        notices.getChildAt(0).performClick();
        RichTextActivity detail = next(centre, RichTextActivity.class);
        // Waiting on the read count ensures the detail has loaded before its title and time are
        // read.
        TestServer.await(() -> text(detail, R.id.tv_read_num).equals("11人阅读"));
        assertEquals("平台公告1", text(detail, R.id.tv_sub_title));
        // The expected time is yesterday at 10:00:00, derived from today so the check does not
        // depend on the run date.
        assertEquals(LocalDate.now().minusDays(1) + " 10:00:00", text(detail, R.id.tv_time_2));
    }

    @Test
    public void noticesLoadTheNextPageUntilAllAreShown() {
        // Opened directly with type 1 so the notices page is the one shown and loaded first.
        MessageCenterActivity centre = centre(1);
        ViewPager vp = centre.findViewById(R.id.vp);
        RecyclerView notices = list(vp, 0);
        // A full first page holds ten rows; the later count of 11 shows the server has exactly one
        // more notice.
        TestServer.await(() -> notices.getAdapter().getItemCount() == 10);
        // The refresh layout is the list's direct parent, and autoLoadMore reports whether it
        // started a load.
        SmartRefreshLayout srl = (SmartRefreshLayout) notices.getParent();
        assertTrue(srl.autoLoadMore());                       // pulled up: page 2
        settle();
        TestServer.await(() -> notices.getAdapter().getItemCount() == 11);
        // Once the second page has loaded and settled, all notices are shown and the layout starts
        // no further load.
        settle();
        assertFalse(srl.autoLoadMore());                      // all 11 shown: no more pages
    }

    @Test
    public void loggedOutTheHomeTabOpensNoticesAndRemindersStayEmpty() {
        MainActivity main = main();
        main.findViewById(R.id.mainFm_llMessage).performClick();
        ViewPager vp = next(main, MessageCenterActivity.class).findViewById(R.id.vp);
        assertEquals(0, vp.getCurrentItem());                  // type 1 opens on notices
        RecyclerView notices = list(vp, 0);
        TestServer.await(() -> has(notices, "平台公告1"));
        vp.setCurrentItem(2);
        // Settling gives the reminder page time to request and lay out; logged out, its adapter
        // still has no items.
        settle();
        assertEquals(0, list(vp, 2).getAdapter().getItemCount());
    }

    @Test
    public void aMissingNoticeShowsTheServersMessage() {
        // The server has no notice with id 999, so the detail screen shows the server's error text
        // as a toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RichTextActivity.class)
                .putExtra("id", "999").putExtra("page_type", 9);
        Robolectric.buildActivity(RichTextActivity.class, intent).setup();
        TestServer.await(() -> "公告不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the centre directly; the type extra picks the page it starts on.
     */
    private static MessageCenterActivity centre(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
    }

    /**
     * Takes the fragment the pager adapter returns for the page and finds its recycler_view;
     * requireView throws IllegalStateException if that fragment has no view.
     */
    private static RecyclerView list(ViewPager vp, int page) {
        return ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(page).requireView().findViewById(R.id.recycler_view);
    }

    /** Lets delayed work and animations (pull-to-refresh) run. */
    private static void settle() {
        // Advances the paused main looper's clock by two seconds, running every task that comes
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
