package net.galviza.raporpro.data.remote;

import c.c.e;
import c.h_2;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.remote.error.SessionExpiredException;

class MenuErrorHandler implements e {

    final ApiManager client;

    MenuErrorHandler(ApiManager client) {
        this.client = client;
    }

    @Override
    public Object call(Object o) {
        return fallbackToMenu((Throwable) o);
    }

    public h_2<? extends Response<ArrayList<Menu>>> fallbackToMenu(Throwable throwable) {
        return throwable instanceof SessionExpiredException ?
                client.getMenu() :
                h_2.a(throwable);
    }
}
