/*
 * Runs a login. When the device is online it normalizes the endpoint, stores it, and starts an Rx
 * chain that reinitializes the service, logs in, fetches the menus and delivers them to
 * LoginSubscriber. The previous endpoint and a reload flag travel with the subscriber, so it can
 * clear favorites on success or restore the old endpoint on failure. The subscription field holds
 * the latest chain so stop can release it, and it starts empty so stop is harmless before any
 * login.
 */
package net.galviza.raporpro.ui.login;

import rx.Observable;
import rx.Subscription;

import net.galviza.raporpro.data.remote.PrefsManager;
import net.galviza.support.util2.NetworkUtils;
import net.galviza.support.util2.RxUtils;

/**
 * This presenter class handles the RaporPro login.
 *
 * The login request is handled by the following functions :
 *
 * first {@link SessionClearCallable#call()} then
 * second {@link LoginFunc#call(Boolean)} finally
 * last {@link MenuFetchFunc#call}
 *
 * To handle login response, subscriber procedures are implemented by {@link LoginSubscriber}.
 */
public class LoginPresenter {

    final LoginContract.View view;
    private Subscription subscription;

    /**
     * This constructor receives {@link LoginContract.View} as for view to do login transactions.
     * At the beginning, subscription is set to empty subscription.
     *
     * @param view responsible view.
     */
    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        this.subscription = rx.subscriptions.Subscriptions.empty();
    }

    /**
     * Performs login process by passing credentials to
     * {@link net.galviza.raporpro.data.remote.ApiManager#login(String, String)}
     * in order to fetch available user menus.
     *
     * @param endpoint typed endpoint value.
     * @param username typed username.
     * @param password typed password.
     */
    public void login(String endpoint, String username, String password) {

        // When offline, nothing is stored or requested and only the no-network dialog is shown.
        if (!NetworkUtils.isOnline()) {
            view.showNoNetwork();
        } else {

            // Loading is shown before normalization and the request, so the button changes even if
            // the request later fails.
            view.showLoading();

            // modify endpoint url if scheme is not available
            if (!endpoint.startsWith("http://") && !endpoint.startsWith("https://")) {
                endpoint = "https://" + endpoint;
            }

            // modify last part of the endpoint to mandatory slash
            if (!endpoint.endsWith("/")) {
                endpoint = endpoint + "/";
            }

            // Checks if previously stored endpoint value is differed from the new endpoint address
            // field value. If they are different this value will be used to clear stored favorite
            // items. A failed login puts the previous value back, so a retry still clears them.
            String previous = PrefsManager.getInstance().getEndpoint();
            // The comparison uses the normalized value. A null previous endpoint also makes reload
            // true, because equals(null) returns false.
            boolean reload = !endpoint.equals(previous);

            // New endpoint value is set to preferences manager.
            PrefsManager.getInstance().setEndpoint(endpoint);

            // Newly changed endpoint value is showed back
            view.showEndpoint(endpoint);

            // Operation chain: init service, login, fetch menus, send them to the main
            // thread and then landing to subscriber.
            subscription = Observable.fromCallable(new SessionClearCallable(this))
                    .flatMap(new LoginFunc(this, username, password))
                    .flatMap(new MenuFetchFunc(this))
                    .compose(RxUtils.ioToMainTransformer())
                    .subscribe(new LoginSubscriber(this, reload, previous));
        }
    }

    /**
     * Releases resources.
     */
    public void stop() {
        RxUtils.unsubscribe(subscription);
    }

}
