/*
 * Given a session key from getSessionKey, starts the GetMenu request through the ApiManager
 * service.
 */
package net.galviza.raporpro.data.remote;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.base.Response;

class MenuFetcher implements Func1<String, Observable<Response<ArrayList<Menu>>>> {

    final ApiManager client;

    MenuFetcher(ApiManager client) {
        this.client = client;
    }

    @Override
    public Observable<Response<ArrayList<Menu>>> call(String o) {
        return fetchMenu(o);
    }

    public Observable<Response<ArrayList<Menu>>> fetchMenu(String s) {
        // Uses client.service as initService last built it at the time of the call.
        return client.service.getMenu(s);
    }
}
