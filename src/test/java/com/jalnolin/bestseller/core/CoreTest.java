package com.jalnolin.bestseller.core;

import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.basic.MyApp;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.net.RetrofitClient;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.helper.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The core layer's rules: the login kept across a restart, and ApiBase telling success from failure. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void loginAndTokenSurviveARestart() {
        String token = TestServer.loginSeedUser().getToken();
        RetrofitClient.getInstance().clearToken(); // a new process has only what was saved
        ((MyApp) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(LoginHelper.isLogin());
        assertEquals(token, UserCache.getInstance().getCurrToken());
        Object answer = detail();
        assertTrue(answer instanceof BaseEntity);
        assertEquals("13800138000", ((BaseEntity<UserInfoModel>) answer).getData().getMobile());
    }

    @Test
    public void failureStatusComesBackAsApiException() {
        Object answer = detail(); // no token
        assertTrue(answer instanceof ApiException);
        assertFalse(((ApiException) answer).getMessage().isEmpty());
        assertNull(UserCache.getInstance().getCurrToken());
    }

    private static Object detail() {
        AtomicReference<Object> answer = new AtomicReference<>();
        UserTransformer.getUserDetail(new HashMap<>(), UserInfoModel.class)
                .subscribe(answer::set, answer::set);
        TestServer.await(() -> answer.get() != null);
        return answer.get();
    }
}
