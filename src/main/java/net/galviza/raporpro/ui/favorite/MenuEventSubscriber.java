/*
 * Turns app bus events into favorites screen actions. A reload event reruns the favorites load, a
 * remove event refreshes the navigation menus, an add event toggles the drawer, and an edit-mode
 * event updates the edit icon; any other event is ignored.
 */
package net.galviza.raporpro.ui.favorite;

import net.galviza.raporpro.ui.UiModels;
import net.galviza.support.rx.LoggingSubscriber;

class MenuEventSubscriber extends LoggingSubscriber<Object> {

    final FavoriteActivity activity;

    MenuEventSubscriber(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object event) {
        if (event instanceof UiModels.ReloadEvent) {
            activity.presenter.load();
        } else if (event instanceof UiModels.RemoveEvent) {
            activity.refreshMenus();
        } else if (event instanceof UiModels.AddEvent) {
            activity.toggleDrawer();
        } else if (event instanceof UiModels.EditModeEvent) {
            activity.updateEditIcon();
        }
    }
}
