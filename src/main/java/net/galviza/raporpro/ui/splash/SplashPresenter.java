/*
 * Runs the splash startup request. When online, it logs in with the stored credentials, flatMaps
 * to the menu request, applies the RxUtils io-to-main transformer, and lets MenuSubscriber update
 * the view. When offline it only shows the no-connection dialog. The subscription is kept so that
 * stop can cancel it.
 */
package net.galviza.raporpro.ui.splash;

import rx.Subscription;

import net.galviza.raporpro.data.remote.ApiManager;
import net.galviza.raporpro.data.remote.PrefsManager;
import net.galviza.support.util2.NetworkUtils;
import net.galviza.support.util2.RxUtils;

public class SplashPresenter {

    final SplashContract.SplashView view;

    private Subscription subscription;

    public SplashPresenter(SplashContract.SplashView view) {
        this.view = view;

        // Starts as an empty subscription, so stop has something to unsubscribe when offline or
        // when start was never called.
        subscription = rx.subscriptions.Subscriptions.empty();
    }

    public void start() {
        loadMenus();
    }

    private void loadMenus() {
        if (!NetworkUtils.isOnline())
            view.showNoConnection();
        else
            subscription = ApiManager.getInstance()
                    .login(PrefsManager.getInstance().getUsername(), PrefsManager.getInstance().getPassword())
                    .flatMap(new LoginToMenusFunc(this))
                    .compose(RxUtils.ioToMainTransformer())
                    .subscribe(new MenuSubscriber(this));
    }

    public void stop() {
        RxUtils.unsubscribe(subscription);
    }
}
