/*
 * Loads the stored menus for the drawer. start runs loadMenus, which reads them through
 * MenuLoadCallable and delivers them through MenuSubscriber, but only when PrefsManager.isActive()
 * is true. The subscription starts empty so stop is harmless before any load.
 */
package net.galviza.raporpro.ui.navigation;

import rx.Observable;
import rx.Subscription;

import net.galviza.raporpro.data.remote.PrefsManager;
import net.galviza.support.util2.RxUtils;

public class NavigationPresenter {

    final NavigationContract.View view;
    private Subscription subscription;

    public NavigationPresenter(NavigationContract.View view) {
        this.view = view;
        subscription = rx.subscriptions.Subscriptions.empty();
    }

    public void start() {
        loadMenus();
    }

    /**
     * This method loads the stored menu items and shows them in {@link NavigationActivity}'s left
     * navigation bar.
     */
    private void loadMenus() {
        // When this is false nothing is loaded, and the view gets neither menus nor an error.
        if(PrefsManager.getInstance().isActive()) {
            subscription = Observable.fromCallable(new MenuLoadCallable(this))
                    .compose(RxUtils.ioToMainTransformer())
                    .subscribe(new MenuSubscriber(this));
        }
    }

    /**
     * Releases resources.
     */
    public void stop() {
        RxUtils.unsubscribe(subscription);
    }
}
