/*
 * Callable that reads the saved favorites from FavoriteStore. FavoritePresenter runs it through
 * Observable.fromCallable, so any exception thrown here reaches MenuSubscriber.onError.
 */
package net.galviza.raporpro.ui.favorite;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.store.FavoriteStore;

class MenuLoader implements Callable<ArrayList<Menu>> {

    final FavoritePresenter presenter;

    MenuLoader(FavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ArrayList<Menu> call() throws Exception {
        return fetchMenus();
    }

    public ArrayList<Menu> fetchMenus() throws Exception {
        return FavoriteStore.getFavorites();
    }
}
