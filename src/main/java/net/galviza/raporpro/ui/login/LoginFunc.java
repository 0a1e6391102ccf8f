/*
 * Second step of the login chain. It takes the Boolean emitted by SessionClearCallable and
 * replaces it with the observable from ApiManager's login call for the stored username and
 * password.
 */
package net.galviza.raporpro.ui.login;

import rx.Observable;

import net.galviza.raporpro.data.model.Login;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.remote.ApiManager;

 class LoginFunc implements rx.functions.Func1<Boolean, Observable<Response<Login>>> {
    final LoginPresenter presenter;
    final String username;
    final String password;

    LoginFunc(LoginPresenter p, String username, String password) {
        this.presenter = p;
        this.username = username;
        this.password = password;
    }

    @Override public Observable<Response<Login>> call(Boolean response) {
        return loginRequest(response);
    }

    /**
     * Executes login request.
     *
     * @param s is just a sequence for rx chain operations.
     * @return {@link Response} includes {@link Login} item if request is success.
     */
    public Observable<Response<Login>> loginRequest(Boolean s) {
        // The Boolean is ignored. Only the credentials are passed here, not the endpoint.
        return ApiManager.getInstance().login(username, password);
    }
}
