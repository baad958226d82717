package com.jalnolin.bestseller;

import com.jalnolin.bestseller.business.ui.activitys.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.jalnolin.bestseller.Screens.shows;
import static com.jalnolin.bestseller.Screens.texts;
import static org.junit.Assert.assertTrue;

/** The app starts from MainActivity against the replacement server, and each bottom tab shows the server's data. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void startsWithTheFiveTabsFilledFromTheServer() {
        TestServer.loginSeedUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> texts(activity.findViewById(R.id.main_viewpager)).contains("推荐办卡"));
        List<String> texts = texts(activity.findViewById(R.id.main_viewpager));
        assertTrue(texts.contains("招商银行信用卡"));     // home tab: busness/getProList
        assertTrue(texts.contains("汽车分期"));           // product tab: busness/getPorTypeList
        assertTrue(texts.stream().anyMatch(t -> t.contains("螺蛳粉"))); // mall tab: mall/pddGuessLike
        shows(activity.findViewById(R.id.main_viewpager), R.id.myFM_tvName, "张晓明"); // mine tab: user/detail
    }
}
