/*
 * Tests of how responses are judged and how sessions are renewed. checkStatus passes a response
 * with status 1 through unchanged. Status -3 becomes SessionExpiredException and clears the stored
 * token, and status -2 becomes ApiException carrying the server's message. Against the test
 * server, getMenu logs in again with the stored credentials when the session has expired, and it
 * fails with the login error when the stored password is wrong.
 */
package net.galviza.raporpro.data.remote;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;

import net.galviza.raporpro.AppTestBase;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.remote.error.ApiException;
import net.galviza.raporpro.data.remote.error.ResponseTransformer;
import net.galviza.raporpro.data.remote.error.SessionExpiredException;
import net.galviza.raporpro.util.FormatSettings;
import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class ResponseRulesTest extends AppTestBase {

    @Test
    public void statusIdDecidesDataSessionExpiryOrServerMessage() {
        ResponseTransformer<Response<String>> transformer = new ResponseTransformer<>();
        Response<String> ok = response(1, "");
        assertSame(ok, transformer.checkStatus(ok).toBlocking().single());

        PrefsManager.getInstance().setToken("old");
        // The token is set first so the assertion below shows that the expiry status itself clears
        // it.
        run(transformer.checkStatus(response(-3, "Session expired"))).assertError(SessionExpiredException.class);
        assertNull(PrefsManager.getInstance().getToken());

        TestSubscriber<?> failed = run(transformer.checkStatus(response(-2, "Unknown report 9")));
        failed.assertError(ApiException.class);
        assertEquals("Unknown report 9", failed.getOnErrorEvents().get(0).getMessage());
    }

    @Test
    public void expiredSessionLogsInAgainForMenusAndWrongPasswordFails() {
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.setEndpoint(server.getEndpoint());
        ApiManager api = ApiManager.getInstance();
        api.initService();
        run(api.login("demo", "demo")).assertNoErrors();
        String key = prefs.getToken();
        assertNotNull(key);
        // The date format is set by the login response, not by the menu call.
        assertEquals("yyyy-MM-dd", FormatSettings.getDateFormat());

        server.expireSessions();
        TestSubscriber<Response<ArrayList<Menu>>> menus = run(api.getMenu());
        menus.assertNoErrors();
        ArrayList<Menu> items = menus.getOnNextEvents().get(0).getData();
        assertEquals("Sales", items.get(0).getName());
        assertEquals("Customers", items.get(1).getName());
        assertNotNull(prefs.getToken());
        // A new token shows the menu call logged in again after the sessions expired.
        assertNotEquals(key, prefs.getToken());

        server.expireSessions();
        prefs.setPassword("wrong");
        TestSubscriber<?> failed = run(api.getMenu());
        failed.assertError(ApiException.class);
        assertEquals("Wrong user name or password", failed.getOnErrorEvents().get(0).getMessage());
    }

    private static <T> TestSubscriber<T> run(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // Polls until the observable completes or errors, because the API calls may finish on
        // other threads after subscribe returns.
        waitFor(() -> subscriber.getCompletions() > 0 || !subscriber.getOnErrorEvents().isEmpty());
        return subscriber;
    }

    private static Response<String> response(int id, String message) {
        // Builds a response with data "rows" and the given status id and message, parsed by Gson
        // into the generic Response type the transformer expects.
        return new Gson().fromJson("{\"data\":\"rows\",\"status\":{\"id\":" + id + ",\"Message\":\"" + message + "\"}}",
                new TypeToken<Response<String>>() {}.getType());
    }
}
