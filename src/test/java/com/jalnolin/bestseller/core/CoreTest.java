/*
 * Checks that a failed request reaches the caller as an ApiException with a non-empty message and
 * stores no token. detail() sends a user-detail request with no credentials and waits on the stub
 * server until a value arrives, then returns it.
 */
package com.jalnolin.bestseller.core;

import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.cache.UserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The core layer's rule: ApiBase tells success from failure. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Before
    public void setUp() throws Exception {
        // Each test needs the stub server running before any request is made.
        TestServer.start();
    }

    @Test
    public void failureStatusComesBackAsApiException() {
        // The empty map and the absence of any login mean the request carries no token, so the
        // server answers with a failure status.
        Object answer = detail(); // no token
        assertTrue(answer instanceof ApiException);
        assertFalse(((ApiException) answer).getMessage().isEmpty());
        // A failed call must leave the cached token unset.
        assertNull(UserCache.getInstance().getCurrToken());
    }

    private static Object detail() {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Success and error both write into the same reference, so the caller tells them apart
        // only by type: an ApiException for failure, a UserInfoModel otherwise.
        UserTransformer.getUserDetail(new HashMap<>(), UserInfoModel.class)
                .subscribe(answer::set, answer::set);
        // Polls until either callback has stored a value; neither result can be null.
        TestServer.await(() -> answer.get() != null);
        return answer.get();
    }
}
