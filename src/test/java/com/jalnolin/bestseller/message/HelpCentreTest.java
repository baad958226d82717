/*
 * Drives the help centre through Robolectric against the test server. One test walks from the mine
 * tab into the categories, a question's answer and a keyword search. The other checks that a blank
 * keyword is refused both on the help centre and on the search screen. Rows fill in only after the
 * server answers, so each list check first waits on the content it needs. The html helper reads
 * what the answer screen last loaded into its WebView.
 */
package com.jalnolin.bestseller.message;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.HelpCenterActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.RichTextActivity;
import com.jalnolin.bestseller.business.ui.activitys.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help centre: categories, their questions, an answer, and the keyword search. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test so that every screen's requests reach the server, which
        // supplies the categories, questions and answers the assertions expect.
        TestServer.start();
    }

    @Test
    public void mineTabOpensCategoriesQuestionsAnAnswerAndSearch() {
        MainActivity main = main();
        main.findViewById(R.id.menu_main_bottom_mine).performClick();
        main.findViewById(R.id.myFM_ll5).performClick();
        HelpCenterActivity help = next(main, HelpCenterActivity.class);
        RecyclerView cates = help.findViewById(R.id.recycler_view_left);
        RecyclerView questions = help.findViewById(R.id.recycler_view_right);
        // Waiting for a row of the first category keeps the click on child 2 from landing on a
        // list that is still empty.
        TestServer.await(() -> has(questions, "忘记密码怎么办？"));   // the first category is preselected
        assertEquals(3, cates.getAdapter().getItemCount());            // the "show" categories
        // Child 2 is the last of the three categories counted above.
        cates.getChildAt(2).performClick();
        TestServer.await(() -> has(questions, "提现多久到账？"));
        assertEquals(2, questions.getAdapter().getItemCount());
        // Child 1 is the second of the two questions in this category; its title is checked on the
        // answer screen.
        questions.getChildAt(1).performClick();
        RichTextActivity answer = next(help, RichTextActivity.class);
        TestServer.await(() -> text(answer, R.id.tv_sub_title).equals("提现手续费如何计算？"));
        // The expected time is today minus 40 days at 10:00:00, built at run time so the check
        // holds on any day.
        assertEquals(LocalDate.now().minusDays(40) + " 10:00:00", text(answer, R.id.tv_time));
        // The WebView body is set only after the answer loads, so the contains check waits until
        // html stops returning null.
        TestServer.await(() -> html(answer) != null);
        assertTrue(html(answer).contains("0.6%"));

        ((EditText) help.findViewById(R.id.et_search)).setText(" 密码 ");
        // The keyword has spaces around it, and the search screen is still expected to list two
        // rows, the second being the question checked below.
        help.findViewById(R.id.iv_search).performClick();
        SearchActivity search = next(help, SearchActivity.class);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        TestServer.await(() -> found.getChildCount() == 2);
        found.getChildAt(1).performClick();
        RichTextActivity second = next(search, RichTextActivity.class);
        TestServer.await(() -> text(second, R.id.tv_sub_title).equals("忘记密码怎么办？"));
    }

    @Test
    public void anEmptyKeywordIsRefusedOnBothScreens() {
        // Built directly rather than through the main tab, since only the search box and its
        // button are needed.
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        ((EditText) help.findViewById(R.id.et_search)).setText("  ");
        help.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // getComponent is null because the one intent started names no activity class, so the
        // blank keyword opened no search screen.
        assertNull(shadowOf(help).getNextStartedActivity().getComponent());   // only the permission request

        // The search screen gets a keyword extra so that its list fills first, and the refusal is
        // then tested on a screen that already shows results.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("key_word", "提现");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView found = search.findViewById(R.id.recycler_view);
        TestServer.await(() -> found.getChildCount() == 2);
        // Reset so the toast read below can only come from this screen's click, not from the help
        // centre's earlier refusal.
        ShadowToast.reset();
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        search.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the data of the content WebView's last loadDataWithBaseURL call, or null while
     * nothing has been loaded yet.
     */
    private static String html(RichTextActivity a) {
        WebView web = a.findViewById(R.id.tv_content);
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
