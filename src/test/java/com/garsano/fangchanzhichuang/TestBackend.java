/*
 * Shares one StubServer per JVM across Robolectric tests. The first start call launches it and
 * keeps its base URL in a system property, and every start call copies that URL into
 * ApiConfig.BASE_URL. stop instead points ApiConfig at the address of a server that was started
 * and stopped at once, so requests fail to connect. waitFor runs the main looper in 10 ms steps so
 * app callbacks posted there run, then polls the caller's condition.
 */
package com.garsano.fangchanzhichuang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garsano.fangchanzhichuang.general.marco.ApiConfig;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * Test helper: runs the backend stand-in once per JVM, points ApiConfig at it, and waits for the
 * app's network callbacks by idling the main looper.
 */
public class TestBackend {

    /** Robolectric gives each sandbox its own copy of this class; the address is kept JVM-wide. */
    private static final String KEY = "fcz.base_url";

    public static synchronized void start() throws IOException {
        // System properties outlive each sandbox, so only the first call in the JVM starts a
        // server and later calls reuse its URL.
        if (System.getProperty(KEY) == null) {
            System.setProperty(KEY, StubServer.start(0).baseUrl());
        }
        // This runs on every call, not only the first, so each sandbox's ApiConfig gets the
        // address.
        ApiConfig.BASE_URL = System.getProperty(KEY);
    }

    /** Points ApiConfig at a server that has stopped, so that requests end in onNetworkError. */
    public static void stop() throws IOException {
        StubServer stopped = StubServer.start(0);
        stopped.stop();
        ApiConfig.BASE_URL = stopped.baseUrl();
    }

    /** Idles the main looper until the condition holds; fails the test after 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            // Idling first runs whatever the app posted to the main looper, so the condition sees
            // the callbacks' effects. A condition that is already true returns after one pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for the backend");
    }
}
