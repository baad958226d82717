/*
 * Covers the main screen's car section and, by opening each one directly, screens reached only by
 * intent. The car test switches the product-type list between two categories and reads the cars
 * each one lists. A car row must start a screen whose url extra is the detail URL NetConstants
 * builds for that car's id. open builds an activity, awaits the server and returns its decor view,
 * so texts can read everything shown.
 */
package com.jalnolin.bestseller.other;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.Aaaa;
import com.jalnolin.bestseller.business.ui.activitys.CarSellActivity;
import com.jalnolin.bestseller.business.ui.activitys.CreditLoanActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.MemberPayActivity;
import com.jalnolin.bestseller.business.ui.activitys.OrderActivity;
import com.jalnolin.bestseller.business.ui.activitys.ReportActivity;
import com.jalnolin.bestseller.business.ui.activitys.WebActivity;
import com.jalnolin.bestseller.constants.NetConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cars on the home tab, and the screens that nothing in the app opens, started by intent. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void carCategoriesListCarsAndOpenACarPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView types = activity.findViewById(R.id.mainFM_rvProduct);
        RecyclerView cars = activity.findViewById(R.id.MainFragment_rvCar);
        // Categories come from the server, so the list is awaited before a row is clicked.
        TestServer.await(() -> texts(types).contains("汽车分期"));
        row(types, "汽车分期").performClick();                   // the car library's myc-car/home
        TestServer.await(() -> texts(cars).stream().anyMatch(t -> t.contains("秦PLUS")));
        assertEquals(3, cars.getAdapter().getItemCount());
        // Cleared so started reads only the intent from the car click, not intents left from
        // setting up the main screen.
        shadowOf(activity).clearNextStartedActivities();
        cars.getChildAt(0).performClick();
        // The first row of this category carries id c1, so its URL is expected.
        assertEquals(NetConstants.getCarDetailUrl("c1"), started(activity).getStringExtra("url"));

        row(types, "活动车型").performClick();                   // notice/getCarList
        TestServer.await(() -> texts(cars).stream().anyMatch(t -> t.contains("星瑞")));
        cars.getChildAt(1).performClick();
        // Besides the URL, the started screen is checked to be WebActivity.
        assertEquals(NetConstants.getCarDetailUrl("c2"), started(activity, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void screensOpenedByIntentShowWhatTheirCodeSets() {
        List<String> loans = texts(open(CreditLoanActivity.class));
        assertTrue(loans.contains("车云贷") && loans.contains("工新借"));
        assertTrue(texts(open(CarSellActivity.class)).contains("信用借贷"));
        assertTrue(texts(open(ReportActivity.class)).contains("填写报单"));
        assertTrue(texts(open(OrderActivity.class)).contains("我的订单"));
        // Opened only to show it sets up without error; nothing on it is asserted.
        open(MemberPayActivity.class);
        List<String> tabs = texts(open(Aaaa.class));
        assertTrue(tabs.contains("精选") && tabs.contains("人气5"));
    }

    private static View open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        TestServer.await(() -> true);
        return activity.getWindow().getDecorView();
    }
}
