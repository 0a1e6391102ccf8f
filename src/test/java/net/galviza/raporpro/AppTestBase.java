/*
 * Gives the end-to-end tests a fresh environment and stepping helpers. Before each test the report
 * server starts, its endpoint is published as a system property, and the app's static singletons
 * and stores are reset by reflection; after it the server stops. waitFor, settle and next push the
 * main looper and real time forward so screens started by clicks can be caught and built.
 */
package net.galviza.raporpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import net.galviza.raporpro.data.remote.ApiManager;
import net.galviza.raporpro.data.remote.PrefsManager;
import net.galviza.raporpro.data.store.FavoriteStore;
import net.galviza.raporpro.data.store.ReportStore;
import net.galviza.raporpro.ui.login.LoginActivity;
import net.galviza.raporpro.util.ImageLoader;
import net.galviza.support.util.EventBus;
import reportserver.ReportServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the report service replacement on a free loopback port.
 * The app's singletons outlive one test in the sandbox, so each test starts them afresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    protected ReportServer server;

    @Before
    public void startServer() throws Exception {
        server = new ReportServer(0);
        server.start();
        System.setProperty("raporpro.demo.endpoint", server.getEndpoint());
        // The four instance fields are nulled and the two stores' prefs fields pointed at
        // App.getPrefs(), so no object from an earlier test stays referenced.
        reset(PrefsManager.class, "instance", null);
        reset(ApiManager.class, "instance", null);
        reset(ImageLoader.class, "instance", null);
        reset(EventBus.class, "instance", null);
        reset(FavoriteStore.class, "prefs", App.getPrefs());
        reset(ReportStore.class, "prefs", App.getPrefs());
        // ButterKnife's click debouncer clears this static flag on a click and sets it again from
        // a posted task; forcing it true keeps a flag left cleared by an earlier test from
        // swallowing the first click here.
        reset(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void reset(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, so a renamed field fails
        // the setup with NoSuchFieldException; setAccessible lets private ones be written.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Lets the main looper and the io threads run until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // 2000 rounds with a 5 ms sleep; the looper is drained before each check, and the sleep
        // gives io threads time to post their results.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Lets queued main-thread work and short delays run. */
    protected static void settle() {
        // 40 rounds of 5 ms give about 200 ms of real time for background posts, then idleFor
        // moves the looper clock 2 s ahead so delayed messages due by then run.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Waits for the screen that the given one starts next and starts it as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // A one-element array, because the lambda can't assign a local; the condition both fetches
        // and stores the started intent. The assertion message is the class actually started, so a
        // wrong screen is named on failure.
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertTrue(intent[0].getComponent().getClassName(), intent[0].getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    /** Logs in as the demo user through the login form's demo button; returns the favourites screen. */
    protected <T extends Activity> T loginAsDemo(Class<T> favorites) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.demo).performClick();
        return next(login, favorites);
    }
}
