/*
 * Loads favorites off the main thread through MenuLoader and hands them to the view through
 * MenuSubscriber, which reads the package-visible view field. All subscriptions, including ones
 * the screen adds, share one CompositeSubscription that unsubscribe ends.
 */
package net.galviza.raporpro.ui.favorite;

import rx.Observable;
import rx.Subscription;

import net.galviza.support.util2.RxUtils;

public class FavoritePresenter {

    final MenuListView.Callback view;

    private final rx.subscriptions.CompositeSubscription subscriptions;

    public FavoritePresenter(MenuListView.Callback view) {
        this.view = view;
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Each call starts a new load, whose result goes to view.onFavoritesLoaded.
     */
    public void load() {
        fetchMenus();
    }

    private void fetchMenus() {
        // Each load adds another subscription, and earlier ones stay in the set until unsubscribe
        // is called.
        subscriptions.add(Observable.fromCallable(new MenuLoader(this))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new MenuSubscriber(this)));
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unsubscribe() {
        RxUtils.unsubscribe(subscriptions);
    }
}
