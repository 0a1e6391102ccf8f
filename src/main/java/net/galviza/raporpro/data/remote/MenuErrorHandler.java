/*
 * Decides how getMenu recovers from an error: an expired session leads to a fresh getMenu call,
 * and every other error is passed on unchanged.
 */
package net.galviza.raporpro.data.remote;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.remote.error.SessionExpiredException;

class MenuErrorHandler implements Func1<Throwable, Observable<? extends Response<ArrayList<Menu>>>> {

    final ApiManager client;

    MenuErrorHandler(ApiManager client) {
        this.client = client;
    }

    @Override
    public Observable<? extends Response<ArrayList<Menu>>> call(Throwable o) {
        return fallbackToMenu(o);
    }

    /**
     * ResponseTransformer clears the token before it raises SessionExpiredException, so the
     * repeated call begins with a login.
     */
    public Observable<? extends Response<ArrayList<Menu>>> fallbackToMenu(Throwable throwable) {
        return throwable instanceof SessionExpiredException ?
                client.getMenu() :
                Observable.error(throwable);
    }
}
