/*
 * Third step of the login chain. Once the login observable emits, it swaps that response for
 * ApiManager's menu request, whose response flows on to LoginSubscriber.
 */
package net.galviza.raporpro.ui.login;

import rx.Observable;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Login;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.remote.ApiManager;

class MenuFetchFunc implements rx.functions.Func1<Response<Login>, Observable<Response<ArrayList<Menu>>>> {
    final LoginPresenter presenter;

    MenuFetchFunc(LoginPresenter p) {
        this.presenter=p;
    }

    @Override public Observable<Response<ArrayList<Menu>>> call(Response<Login> response) {
        return fetchMenus(response);
    }

    /**
     * Fetch user's menu list.
     *
     * @param loginResponse successfully logged-in response.
     * @return all available user menu list if fetching is success.
     */
    public Observable<Response<ArrayList<Menu>>> fetchMenus(Response<Login> loginResponse) {
        // The login response is not read; reaching this call only requires that the login step
        // emitted without an error.
        return ApiManager.getInstance().getMenu();
    }
}
