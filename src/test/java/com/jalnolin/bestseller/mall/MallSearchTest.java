/*
 * Robolectric tests that drive the mall search screen against the stub server, with the seed user
 * logged in and the mall tab open in the shared main activity. Each test reaches search through
 * openSearch, types into the search field and taps the filter view to run the search. The first
 * test sorts results by price, opens a row and switches channel. It then opens search twice more
 * from the same main activity to see the history kept and then deleted. The second test shows that
 * a keyword searched on the Pdd channel reappears in that channel's history, and the third shows a
 * blank keyword refused.
 */
package com.jalnolin.bestseller.mall;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.ItemInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.MallSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.jalnolin.bestseller.Screens.*;
import static com.jalnolin.bestseller.mall.MallTabTest.mallTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search: history kept and deleted per channel, sorted results, an empty keyword refused. */
@RunWith(RobolectricTestRunner.class)
public class MallSearchTest {
    /**
     * Set once per test in setUp and reused by openSearch, so every search screen in a test is
     * started from the same mall tab.
     */
    private MainActivity main;

    /**
     * The order matters: the server must be up before login, and the login must come before
     * mallTab, which expects a user who is already logged in.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.loginSeedUser();
        main = mallTab();
    }

    /**
     * Taps the search bar, takes the search activity that tap started, and waits until the
     * discovery area is visible and the history list has an adapter. Callers can then check
     * history visibility without racing the history request. Each call starts a fresh screen,
     * which is how the tests see history that the server kept.
     */
    private MallSearchActivity openSearch() {
        main.findViewById(R.id.mallNewFM_rlSearch).performClick();
        MallSearchActivity search = next(main, MallSearchActivity.class);
        TestServer.await(() -> search.findViewById(R.id.mallSearch_llDiscovery).getVisibility() == View.VISIBLE
                && ((RecyclerView) search.findViewById(R.id.mallSearch_rv1)).getAdapter() != null); // history answered
        return search;
    }

    @Test
    public void searchSortsKeepsHistoryAndDeletesIt() {
        MallSearchActivity search = openSearch();
        // The server starts fresh for each test, so there is no history yet and that section is
        // hidden.
        assertEquals(View.GONE, search.findViewById(R.id.mallSearch_llHistory).getVisibility());
        ((EditText) search.findViewById(R.id.mallSearch_edSearch)).setText(" 坚果 ");
        // The filter view is what runs the search here; the results list fills on its own
        // afterwards.
        search.findViewById(R.id.mallSearch_edFilter).performClick();
        RecyclerView results = search.findViewById(R.id.mallSearch_searchRV);
        // Waiting for both goods before sorting makes the sort taps act on loaded results.
        TestServer.await(() -> results.getAdapter().getItemCount() == 2);
        // The sort is checked through the first visible child view. The first tap (low to high)
        // brings 每日坚果 to the top, and the second tap reverses it so 坚果礼盒 leads.
        search.findViewById(R.id.mallSearch_lljg).performClick();   // price, low to high
        TestServer.await(() -> results.getChildCount() > 0 && has(results.getChildAt(0), "每日坚果"));
        search.findViewById(R.id.mallSearch_lljg).performClick();
        TestServer.await(() -> results.getChildCount() > 0 && has(results.getChildAt(0), "坚果礼盒"));
        // The row opened from the default channel carries "source" = "taoBao" in its intent.
        clickRow(results, 0);
        assertEquals("taoBao", started(search).getStringExtra("source"));
        search.findViewById(R.id.mallSearch_llPdd).performClick();   // the same words on the other channel
        TestServer.await(() -> results.getAdapter().getItemCount() == 0 && search.findViewById(R.id.mallSearch_llNoData).getVisibility() == View.VISIBLE);

        // A second search screen from the same main: its history list now holds the keyword
        // searched above.
        MallSearchActivity again = openSearch();
        TestServer.await(() -> has(again.findViewById(R.id.mallSearch_rv1), "坚果"));
        again.findViewById(R.id.mallSearch_ivDelete).performClick();
        // Deleting hides the history section. The third screen below confirms the deletion was
        // kept, not just hidden in this view.
        TestServer.await(() -> again.findViewById(R.id.mallSearch_llHistory).getVisibility() == View.GONE);
        MallSearchActivity third = openSearch();
        assertEquals(View.GONE, third.findViewById(R.id.mallSearch_llHistory).getVisibility());
    }

    @Test
    public void pddHistoryEntryRunsItsSearch() {
        MallSearchActivity search = openSearch();
        // The channel is switched before typing so that both the search and its history entry
        // belong to the Pdd channel.
        search.findViewById(R.id.mallSearch_llPdd).performClick();
        ((EditText) search.findViewById(R.id.mallSearch_edSearch)).setText("酸奶");
        search.findViewById(R.id.mallSearch_edFilter).performClick();
        RecyclerView results = search.findViewById(R.id.mallSearch_searchRV);
        TestServer.await(() -> has(results, "酸奶"));
        MallSearchActivity again = openSearch();
        // History is per channel, so the new screen must be switched to Pdd before its list can
        // show 酸奶.
        again.findViewById(R.id.mallSearch_llPdd).performClick();
        TestServer.await(() -> has(again.findViewById(R.id.mallSearch_rv1), "酸奶"));
        // Tapping a history entry reruns that search, so the results list fills without typing.
        clickRow(again.findViewById(R.id.mallSearch_rv1), 0);
        RecyclerView found = again.findViewById(R.id.mallSearch_searchRV);
        TestServer.await(() -> has(found, "酸奶"));
        // A Pdd result opens ItemInfoActivity directly, where the taoBao row was checked by its
        // "source" extra.
        clickRow(found, 0);
        started(again, ItemInfoActivity.class);
    }

    @Test
    public void emptyKeywordIsRefused() {
        MallSearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.mallSearch_edSearch)).setText("  ");
        search.findViewById(R.id.mallSearch_edFilter).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The search-history area stays visible, so the screen never switched over to results.
        assertTrue(search.findViewById(R.id.mallSearch_llSearchHistory).getVisibility() == View.VISIBLE);
    }
}
