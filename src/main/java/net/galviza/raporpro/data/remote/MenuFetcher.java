package net.galviza.raporpro.data.remote;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.base.Response;

class MenuFetcher implements Func1 {

    final ApiManager client;

    MenuFetcher(ApiManager client) {
        this.client = client;
    }

    @Override
    public Object call(Object o) {
        return fetchMenu((String) o);
    }

    public Observable<Response<ArrayList<Menu>>> fetchMenu(String s) {
        return client.service.getMenu(s);
    }
}
