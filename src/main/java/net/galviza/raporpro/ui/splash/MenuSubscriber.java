/*
 * Receives the result of the splash screen's login-then-menu chain. onNext passes the response to
 * saveMenus, which stores its data through ReportStore and then tells the presenter's view to open
 * favorites. onError lets the base subscriber handle the error first, then hands it to the view.
 */
package net.galviza.raporpro.ui.splash;

import java.util.ArrayList;

import net.galviza.raporpro.data.store.ReportStore;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.support.rx.LoggingSubscriber;

/**
 * Subscriber for the {@code menu} request. {@link #saveMenus(Response)} saves the received menus and
 * shows the favorites screen.
 */
class MenuSubscriber extends LoggingSubscriber<Response<ArrayList<Menu>>> {

    final SplashPresenter presenter;

    MenuSubscriber(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Response<ArrayList<Menu>> response) {
        saveMenus(response);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);

        // In SplashActivity this shows an error dialog whose confirm button redirects to the login
        // screen.
        presenter.view.showError(error);
    }

    public void saveMenus(Response<ArrayList<Menu>> response) {
        ReportStore.saveReports(response.getData());

        presenter.view.showFavorites();
    }
}
