/*
 * Final stage of the drawer menu load, fed by MenuLoadCallable through
 * RxUtils.ioToMainTransformer. A list goes unchanged to the view's showMenus. An error is first
 * logged by LoggingSubscriber and then handed to showError.
 */
package net.galviza.raporpro.ui.navigation;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Menu;
import net.galviza.support.rx.LoggingSubscriber;

/**
 * Passes the loaded menus or the error to the view.
 */
class MenuSubscriber extends LoggingSubscriber<ArrayList<Menu>> {
    final NavigationPresenter presenter;

    MenuSubscriber(NavigationPresenter p) {
        super();
        this.presenter=p;
    }

    @Override public void onNext(ArrayList<Menu> response) {
        onMenusReceived(response);
    }

    @Override public void onError(Throwable e) {
        super.onError(e);
        presenter.view.showError(e);
    }

    public void onMenusReceived(ArrayList<Menu> list) {
        presenter.view.showMenus(list);
    }
}
