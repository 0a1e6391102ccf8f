/*
 * Reads the stored report list for the navigation drawer. NavigationPresenter wraps it in
 * Observable.fromCallable, so the read runs inside the Rx chain and its result reaches
 * MenuSubscriber.
 */
package net.galviza.raporpro.ui.navigation;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.galviza.raporpro.data.store.ReportStore;
import net.galviza.raporpro.data.model.Menu;

class MenuLoadCallable implements Callable<ArrayList<Menu>> {
    final NavigationPresenter presenter;

    MenuLoadCallable(NavigationPresenter p) {
        this.presenter=p;
    }

    @Override public ArrayList<Menu> call() throws Exception {
        return fetchMenus();
    }

    /**
     * @return stored report list.
     */
    public ArrayList<Menu> fetchMenus() throws Exception {
        return ReportStore.getReports();
    }
}
