package com.jalnolin.bestseller;

import android.os.Looper;

import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.business.net.RetrofitClient;
import com.jalnolin.bestseller.business.view_model.PhoneLoginViewModel;
import com.jalnolin.bestseller.cache.MemoryCache;
import com.jalnolin.bestseller.helper.LoginHelper;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the replacement server on a free port with a fresh store (one per test class); the app's hosts point
 * at it through the "bestseller.server" setting.
 */
public final class TestServer {
    static StubServer server;

    private TestServer() {
    }

    public static StubServer start() throws Exception {
        // ButterKnife takes a second click only after its main-looper message, which Robolectric drops between tests
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // requests run on the test's thread, so none is still under way when the next test starts
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // the app's singletons outlive a test: a fresh start has no login in memory
        RetrofitClient.getInstance().clearToken();
        MemoryCache.getInstance().clear();
        if (server != null) {
            server.stop();
        }
        server = new StubServer(0);
        server.start();
        System.setProperty("bestseller.server", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds: answers come back on io threads, then on the main looper. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's own password login, as PhoneLoginActivity does on success. */
    public static LoginModel login(String phone, String password) {
        PhoneLoginViewModel viewModel = new PhoneLoginViewModel(RuntimeEnvironment.getApplication());
        AtomicReference<LoginModel> model = new AtomicReference<>();
        viewModel.getLoginModelMutableLiveData().observeForever(model::set);
        viewModel.onLoginPwd(phone, password);
        await(() -> model.get() != null);
        LoginHelper.getInstance().onLoginSuccess(model.get());
        return model.get();
    }

    /** The store's first user. */
    public static LoginModel loginSeedUser() {
        return login("13800138000", "123456");
    }
}
