/*
 * Declares the callback through which a loaded favorites list, or null after an error, reaches the
 * screen.
 */
package net.galviza.raporpro.ui.favorite;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Menu;

public interface MenuListView {

    interface Callback {

        void onFavoritesLoaded(ArrayList<Menu> result);
    }
}
