/*
 * Delivers the result of a favorites load to the presenter's view. On error it runs the parent's
 * onError and then passes null, so the screen still builds its grid of add slots.
 */
package net.galviza.raporpro.ui.favorite;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Menu;
import net.galviza.support.rx.LoggingSubscriber;

class MenuSubscriber extends LoggingSubscriber<ArrayList<Menu>> {

    final FavoritePresenter presenter;

    MenuSubscriber(FavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.view.onFavoritesLoaded(null);
    }

    @Override
    public void onNext(ArrayList<Menu> menus) {
        handleMenus(menus);
    }

    public void handleMenus(ArrayList<Menu> menus) {
        presenter.view.onFavoritesLoaded(menus);
    }
}
