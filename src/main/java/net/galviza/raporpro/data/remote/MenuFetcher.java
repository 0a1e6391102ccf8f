package net.galviza.raporpro.data.remote;

import c.c.e;
import c.h_2;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.base.Response;

class MenuFetcher implements e {

    final ApiManager client;

    MenuFetcher(ApiManager client) {
        this.client = client;
    }

    @Override
    public Object call(Object o) {
        return fetchMenu((String) o);
    }

    public h_2<Response<ArrayList<Menu>>> fetchMenu(String s) {
        return client.service.getMenu(s);
    }
}
