package com.jalnolin.bestseller;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the replacement server on a free port with a fresh store (one per test class); the app's hosts point
 * at it through the "bestseller.server" setting.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static StubServer start() throws IOException {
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
}
