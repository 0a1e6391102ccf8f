/*
 * Keeps a list of favorite Menu objects in the app preference store under the key "favorite". Each
 * change reads the whole list through getFavorites, edits that copy, and writes it back through
 * saveFavorites, so callers never hold a live view of stored data. A list that Validators.isEmpty
 * rejects reads back as null rather than as an empty list, so callers must check for null.
 */
package net.galviza.raporpro.data.store;

import java.util.ArrayList;
import java.util.Arrays;

import net.galviza.raporpro.App;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.support.util2.PreferenceStore;
import net.galviza.support.util2.Validators;

public class FavoriteStore {

    private static PreferenceStore prefs = App.getPrefs();

    public static void addFavorite(Menu menu) {
        if (menu == null)
            return;

        ArrayList<Menu> favorite = getFavorites();

        // getFavorites can return null, so a fresh list is made before the first add.
        if (Validators.isEmpty(favorite))
            favorite = new ArrayList<>();

        // ArrayList.contains compares with Menu.equals; a menu already present causes no write at
        // all.
        if (!favorite.contains(menu)) {
            favorite.add(menu);
            saveFavorites(favorite);
        }
    }

    public static void removeFavorite(Menu menu) {
        if (menu == null)
            return;

        ArrayList<Menu> favorite = getFavorites();

        // Removing a menu that isn't stored, or removing from an empty store, writes nothing.
        if (!Validators.isEmpty(favorite) && favorite.contains(menu)) {
            favorite.remove(menu);
            saveFavorites(favorite);
        }
    }

    public static void saveFavorites(ArrayList<Menu> menus) {
        prefs.putList("favorite", menus);
    }

    public static ArrayList<Menu> getFavorites() {
        Menu[] menus = prefs.getObject("favorite", null, Menu[].class);

        // The array from preferences is copied into a new ArrayList, so edits stay local until
        // saved.
        return Validators.isEmpty(menus) ? null : new ArrayList<>(Arrays.asList(menus));
    }

    public static void clearFavorites() {
        if (prefs.contains("favorite"))
            prefs.remove("favorite");
    }

    public static boolean isFavorite(Menu menu) {
        ArrayList<Menu> favorite = getFavorites();
        return !Validators.isEmpty(favorite) && favorite.contains(menu);
    }
}
