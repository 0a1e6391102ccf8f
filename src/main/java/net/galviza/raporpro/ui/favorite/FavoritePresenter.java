package net.galviza.raporpro.ui.favorite;

import c.h_2;
import c.w;

import net.galviza.support.util2.RxUtils;

public class FavoritePresenter {

    final MenuListView.Callback view;

    /**
     * Holds every subscription from load and addSubscription; none is removed before unsubscribe.
     */
    private final c.i.c_2 subscriptions;

    public FavoritePresenter(MenuListView.Callback view) {
        this.view = view;
        subscriptions = new c.i.c_2();
    }

    /**
     * Each call starts a new load, whose result goes to view.onMenusLoaded2.
     */
    public void load() {
        fetchMenus();
    }

    private void fetchMenus() {
        subscriptions.a(h_2.a(new MenuLoader(this))
                .a(RxUtils.ioToMainTransformer())
                .b(new MenuSubscriber(this)));
    }

    public void addSubscription(w subscription) {
        subscriptions.a(subscription);
    }

    public void unsubscribe() {
        RxUtils.unsubscribe(subscriptions);
    }
}
