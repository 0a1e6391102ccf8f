/*
 * Robolectric tests for start-up routing, login form handling and crash-handler chaining. The
 * splash screen sends the user to login when there is no session. With stored credentials it logs
 * in again and loads the menu. It stops with a dialog when offline or when the stored password is
 * rejected. newProcess drops the ApiManager and PrefsManager singletons to mimic a process
 * restart, and submit, dialogMessage and pressOk drive the login form and its message dialogs.
 */
package net.galviza.raporpro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.remote.ApiManager;
import net.galviza.raporpro.data.remote.PrefsManager;
import net.galviza.raporpro.data.store.FavoriteStore;
import net.galviza.raporpro.data.store.ReportStore;
import net.galviza.raporpro.ui.favorite.FavoriteActivity;
import net.galviza.raporpro.ui.login.LoginActivity;
import net.galviza.raporpro.ui.splash.SplashActivity;
import net.galviza.raporpro.util.FormatSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartLoginJobTest extends AppTestBase {

    @Test
    public void startRoutesBySession() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginActivity.class);
        // The splash activity finishes itself once it has routed, so back navigation cannot return
        // to it.
        assertTrue(splash.isFinishing());

        loginAsDemo(FavoriteActivity.class);
        String token = PrefsManager.getInstance().getToken();
        // Removing this key means the menu checked below has to come from the new start-up, not
        // from what the earlier login stored.
        App.getPrefs().remove("report");
        newProcess();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, FavoriteActivity.class);
        // A new token shows the splash logged in again with the stored credentials instead of
        // reusing the old session.
        assertNotEquals(token, PrefsManager.getInstance().getToken());
        assertEquals("Sales", ReportStore.getReports().get(0).getName());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline. The original value is kept so it
        // can be restored later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("No internet connection", dialogMessage());
        pressOk();
        assertTrue(splash.isFinishing());
        // After the offline dialog is confirmed the app only finishes and starts nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Changing the stored password makes the automatic login at start-up fail.
        PrefsManager.getInstance().setPassword("changed");
        newProcess();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> "Wrong user name or password".equals(dialogMessage()));
        // Navigation waits for the error dialog to be dismissed, and only then does the login
        // screen open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        pressOk();
        next(splash, LoginActivity.class);
    }

    @Test
    public void loginValidatesNormalisesAndStores() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, "", "", "");
        assertEquals("This field is required", error(login, R.id.username_layout));
        // A malformed URL is rejected before anything is stored or any request is made, so no
        // dialog appears.
        submit(login, "demo", "demo", "not a url");
        assertEquals("Invalid URL", error(login, R.id.endpoint_layout));
        assertNull(PrefsManager.getInstance().getEndpoint());
        assertNull(ShadowDialog.getLatestDialog());

        String endpoint = server.getEndpoint();
        String bare;
        // Binding port 0 yields a free port, and closing the socket leaves an address with nothing
        // listening, so the login attempt fails to connect.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            bare = java.net.URI.create(endpoint).getHost() + ":" + closed.getLocalPort() + "/Service1.svc";
        }
        submit(login, "demo", "demo", bare);
        assertEquals("https://" + bare + "/", text(login, R.id.endpoint));
        assertEquals("https://" + bare + "/", PrefsManager.getInstance().getEndpoint());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        pressOk();

        // An old favourite and endpoint are seeded so the successful login below visibly clears
        // the favourites and replaces the endpoint.
        FavoriteStore.addFavorite(new Menu("Old", 0, 0));
        PrefsManager.getInstance().setEndpoint("http://old.invalid/");
        submit(login, "demo", "wrong", endpoint);
        waitFor(() -> "Wrong user name or password".equals(dialogMessage()));
        assertFalse(PrefsManager.getInstance().isActive());
        pressOk();

        // Dropping the last character of the server endpoint tests that the missing trailing slash
        // is added back, since the stored value below equals the full endpoint.
        submit(login, "demo", "demo", endpoint.substring(0, endpoint.length() - 1));
        next(login, FavoriteActivity.class);
        assertEquals(endpoint, PrefsManager.getInstance().getEndpoint());
        assertEquals("demo", PrefsManager.getInstance().getUsername());
        assertEquals("demo", PrefsManager.getInstance().getPassword());
        assertNotNull(PrefsManager.getInstance().getToken());
        assertTrue(PrefsManager.getInstance().isActive());
        assertEquals("HH:mm", FormatSettings.getTimeFormat());
        assertEquals("Sales", ReportStore.getReports().get(0).getName());
        assertEquals("Sales by Region", ReportStore.getReports().get(0).getSubMenu().get(0).getName());
        assertNull(FavoriteStore.getFavorites());
        assertTrue(login.isFinishing());
    }

    @Test
    public void uncaughtErrorsGoOnToThePreviousHandler() throws Exception {
        Throwable[] seen = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A recording handler is installed before init, so the crash in the new thread reaches it
        // only if the handler installed by init passes errors on. The finally block restores the
        // real handler for other tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen[0] = e);
        try {
            ((App) RuntimeEnvironment.getApplication()).init(false);
            Thread thread = new Thread(() -> {
                throw new IllegalStateException("crash");
            });
            thread.start();
            // join() ensures the thread has died and the handlers have run before seen[0] is read.
            thread.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("crash", seen[0].getMessage());
    }

    private static void submit(LoginActivity login, String user, String password, String endpoint) {
        ((TextInputLayout) login.findViewById(R.id.username_layout)).getEditText().setText(user);
        ((TextInputLayout) login.findViewById(R.id.password_layout)).getEditText().setText(password);
        ((TextView) login.findViewById(R.id.endpoint)).setText(endpoint);
        login.findViewById(R.id.done).performClick();
        settle();
    }

    private static String error(Activity activity, int layout) {
        return String.valueOf(((TextInputLayout) activity.findViewById(layout)).getError());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    private static void pressOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        settle();
    }

    /**
     * Clears the static "instance" field of each singleton by reflection, so the next getInstance
     * builds a fresh object, as in a new process. It throws if a class has no field with that
     * name.
     */
    private static void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{ApiManager.class, PrefsManager.class}) {
            java.lang.reflect.Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
