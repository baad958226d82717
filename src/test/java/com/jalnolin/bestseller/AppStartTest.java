package com.jalnolin.bestseller;

import android.content.Intent;

import com.jalnolin.bestseller.business.ui.activitys.FansPopWindowActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.cache.UserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static com.jalnolin.bestseller.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        assertTrue(texts.contains("13800138000") || texts.stream().anyMatch(t -> t.contains("138")));
    }

    @Test
    public void firstRunOpensTheAgreementOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent agreement = firstStarted(activity);
        assertEquals(FansPopWindowActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("IsFirstLogin", agreement.getStringExtra("type"));
        UserCache.getInstance().setIsFirstLogin("1");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next;
        while ((next = shadowOf(again).getNextStartedActivity()) != null) {
            assertTrue(next.getComponent() == null);
        }
    }

    private static Intent firstStarted(MainActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        Intent intent;
        while ((intent = shadow.getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        throw new AssertionError("nothing started");
    }
}
