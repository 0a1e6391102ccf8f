/*
 * Tests the rules of the preference and favourites stores. PrefsManager ignores empty or null
 * values and stores nothing from saveCredentials when the token is empty. clearToken drops only
 * the token and leaves the session active, while logout drops the token and the active flag but
 * keeps the username and endpoint. FavoriteStore keeps one entry per menu in insertion order,
 * matches menus by name and report id, ignores null, and reports an empty list as null.
 */
package net.galviza.raporpro.data.store;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;

import net.galviza.raporpro.AppTestBase;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.remote.PrefsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StoreRulesTest extends AppTestBase {

    @Test
    public void prefsIgnoreEmptyValuesAndLogoutKeepsCredentials() {
        PrefsManager prefs = PrefsManager.getInstance();
        // With an empty token not even the username is saved, and the session stays inactive.
        prefs.saveCredentials("demo", "demo", "");
        assertNull(prefs.getUsername());
        assertFalse(prefs.isActive());

        prefs.setEndpoint("http://127.0.0.1:1/");
        prefs.saveCredentials("demo", "secret", "k1");
        // Each empty or null value below is ignored, so the earlier values survive.
        prefs.setEndpoint("");
        prefs.setUsername(null);
        prefs.setPassword("");
        prefs.setToken("");
        assertEquals("http://127.0.0.1:1/", prefs.getEndpoint());
        assertEquals("demo", prefs.getUsername());
        assertEquals("secret", prefs.getPassword());
        assertEquals("k1", prefs.getToken());
        assertTrue(prefs.isActive());

        prefs.clearToken();
        assertNull(prefs.getToken());
        assertTrue(prefs.isActive());

        prefs.setToken("k2");
        prefs.logout();
        assertNull(prefs.getToken());
        assertFalse(prefs.isActive());
        assertEquals("demo", prefs.getUsername());
        assertEquals("http://127.0.0.1:1/", prefs.getEndpoint());
    }

    @Test
    public void favoritesKeepOneOfEachMenuInOrder() {
        Menu sales = menu("Sales by Region", 1), customers = menu("Customers", 4);
        assertNull(FavoriteStore.getFavorites());
        assertFalse(FavoriteStore.isFavorite(sales));

        FavoriteStore.addFavorite(sales);
        FavoriteStore.addFavorite(customers);
        // A new Menu with the same name and report id counts as a duplicate and is not added
        // again.
        FavoriteStore.addFavorite(menu("Sales by Region", 1));
        FavoriteStore.addFavorite(null);
        assertEquals(Arrays.asList(sales, customers), FavoriteStore.getFavorites());
        assertTrue(FavoriteStore.isFavorite(menu("Customers", 4)));
        // The same name with a different report id does not match, so report id is part of the
        // comparison.
        assertFalse(FavoriteStore.isFavorite(menu("Customers", 2)));

        FavoriteStore.removeFavorite(menu("Sales by Region", 1));
        FavoriteStore.removeFavorite(menu("Customers", 2));
        FavoriteStore.removeFavorite(null);
        assertEquals(Arrays.asList(customers), FavoriteStore.getFavorites());
        assertFalse(FavoriteStore.isFavorite(sales));

        // Once cleared, the store returns null rather than an empty list.
        FavoriteStore.clearFavorites();
        assertNull(FavoriteStore.getFavorites());
        assertFalse(FavoriteStore.isFavorite(customers));
    }

    /**
     * Builds the menu from JSON, as the server sends it, with the report id nested under "report".
     */
    private static Menu menu(String name, int report) {
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"report\":{\"id\":" + report
                + ",\"name\":\"" + name + "\"}}", Menu.class);
    }
}
