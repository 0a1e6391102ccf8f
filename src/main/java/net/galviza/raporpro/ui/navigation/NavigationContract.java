/*
 * Callbacks NavigationPresenter uses to deliver the loaded drawer menus or a load error.
 */
package net.galviza.raporpro.ui.navigation;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Menu;

public interface NavigationContract {
    interface View {
		void showError(Throwable t);
		void showMenus(ArrayList<Menu> list);
    }
}
