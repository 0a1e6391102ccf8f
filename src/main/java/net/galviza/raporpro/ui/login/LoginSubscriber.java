/*
 * Receives the menu response at the end of the login chain. On success it saves the menus as
 * reports, clears favorites when the endpoint changed, and tells the view. On error it logs
 * through the base class, puts back the previous endpoint if it had been replaced, and shows the
 * error.
 */
package net.galviza.raporpro.ui.login;

import java.util.ArrayList;

import net.galviza.raporpro.data.store.FavoriteStore;
import net.galviza.raporpro.data.store.ReportStore;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.remote.PrefsManager;
import net.galviza.support.rx.LoggingSubscriber;

class LoginSubscriber extends LoggingSubscriber<Response<ArrayList<Menu>>> {
    final LoginPresenter presenter;
    final boolean reload;
    final String previousEndpoint;

    LoginSubscriber(LoginPresenter p, boolean reload, String previousEndpoint) {
        super();
        this.presenter=p;
        this.reload = reload;
        this.previousEndpoint = previousEndpoint;
    }

    @Override public void onNext(Response<ArrayList<Menu>> response) {
        handleMenus(response);
    }

    @Override public void onError(Throwable e) {
        super.onError(e);
        // A different endpoint was stored only when reload is true. Restoring the old one lets a
        // retry compute reload as true again.
        if (reload) PrefsManager.getInstance().setEndpoint(previousEndpoint);
        presenter.view.showError(e);
    }

    /**
     * Receive menu items and save them.
     *
     * @param resp menu list.
     */
    public void handleMenus(Response<ArrayList<Menu>> resp) {
        ReportStore.saveReports(resp.getData());
        if (reload) {
            // endpoint changed, so stored favorite items are removed.
            FavoriteStore.clearFavorites();
        }
        presenter.view.onLoginSuccess();
    }
}
