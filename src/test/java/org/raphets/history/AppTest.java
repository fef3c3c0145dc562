/*
 * The server starts during class initialisation, before any subclass test runs. Its URL is stored
 * in the system property that RetrofitHelper.SERVER_PROPERTY names, so code reading that property
 * sees it.
 */
package org.raphets.history;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.stub.StubServer;

/**
 * What the tests share: the stub server, started once and named by history.server, and a wait
 * for answers that arrive on the main looper.
 */
public abstract class AppTest {
    /**
     * Being static, the server is shared by all subclasses in one JVM, and nothing here stops it.
     */
    protected static final StubServer SERVER = startServer();

    private static StubServer startServer() {
        try {
            StubServer server = new StubServer(new File("stubs/data")).start();
            System.setProperty(RetrofitHelper.SERVER_PROPERTY, server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, moving the clock on 20 ms a turn, until the condition holds; fails
     * after ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The check follows each idle step, so even a condition that is already true costs one
            // 20 ms step; the real sleep gives other threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline counts wall-clock time, not looper time, however far the looper clock
            // has moved.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
