package net.galviza.raporpro.ui.navigation;

import c.h_2;
import c.w;

import net.galviza.raporpro.data.remote.PrefsManager;
import net.galviza.support.util2.RxUtils;

public class NavigationPresenter {

    final NavigationContract.View2 view;
    private w subscription;

    public NavigationPresenter(NavigationContract.View2 view) {
        this.view = view;
        subscription = c.i.e.a();
    }

    public void start() {
        loadMenus();
    }

    /**
     * This method loads the stored menu items and shows them in {@link NavigationActivity}'s left
     * navigation bar.
     */
    private void loadMenus() {
        if(PrefsManager.getInstance().isActive()) {
            subscription = h_2.a(new MenuLoadCallable(this))
                    .a(RxUtils.ioToMainTransformer())
                    .b(new MenuSubscriber(this));
        }
    }

    /**
     * Releases resources.
     */
    public void stop() {
        RxUtils.unsubscribe(subscription);
    }
}
