/*
 * Chains the menu request onto the login request. SplashPresenter passes this as its flatMap
 * function, and call delegates to fetchMenus, which returns the ApiManager menu observable. The
 * menu call is therefore made only after the login observable emits a response.
 */
package net.galviza.raporpro.ui.splash;

import rx.Observable;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Login;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.remote.ApiManager;

/**
 * Utility class that retrieves {@link Menu} objects after the {@link Login} request has returned.
 */
class LoginToMenusFunc implements rx.functions.Func1<Response<Login>, Observable<Response<ArrayList<Menu>>>> {

    final SplashPresenter presenter;

    LoginToMenusFunc(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Response<ArrayList<Menu>>> call(Response<Login> response) {
        return fetchMenus(response);
    }

    /**
     * Each login response emitted upstream is swapped for a new menu observable, so one login
     * emission leads to one menu request.
     */
    public Observable<Response<ArrayList<Menu>>> fetchMenus(Response<Login> response) {
        return ApiManager.getInstance().getMenu();
    }

}
