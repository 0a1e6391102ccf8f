/*
 * Runs after the row click delay and launches ReportActivity with the menu's name and its report's
 * id, view type and params, using the adapter's context.
 */
package net.galviza.raporpro.ui.navigation;

import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.ui.report.ReportActivity;

/**
 * Opens the report of the clicked menu item.
 */
class OpenReportTask implements Runnable {
    final NavigationAdapter.ViewHolder holder;
    final Menu menu;

    OpenReportTask(NavigationAdapter.ViewHolder holder, Menu menu) {
        this.holder = holder;
        this.menu=menu;
    }

    @Override public void run() {
        ReportActivity.launch(holder.getAdapter().context, menu.getName(), menu.getReport().getId(), menu.getReport().getViewType(), menu.getReport().getParams());

    }

}
