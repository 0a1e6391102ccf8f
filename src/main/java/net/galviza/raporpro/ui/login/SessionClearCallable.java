/*
 * First step of the login chain. It reinitializes the ApiManager service and emits true, which
 * lets LoginFunc start the login request.
 */
package net.galviza.raporpro.ui.login;

import java.util.concurrent.Callable;

import net.galviza.raporpro.data.remote.ApiManager;

class SessionClearCallable implements Callable<Boolean> {
    final LoginPresenter presenter;

    SessionClearCallable(LoginPresenter p) {
        this.presenter = p;
    }

    @Override public Boolean call() throws Exception {
        return clearSession();
    }

    /**
     * Initializes the api service again before the login request.
     * @return true when the operation is complete.
     */
    public Boolean clearSession() throws Exception {
        // An exception thrown here ends the chain in LoginSubscriber.onError before any request is
        // sent.
        ApiManager.getInstance().initService();
        return true;
    }
}
