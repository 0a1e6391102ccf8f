/*
 * Turns a pick from the menu's sub report list into a NameCount event carrying the chosen name and
 * position 0; the report screen's event handler finds that sub report by name and opens it.
 */
package net.galviza.raporpro.ui.report;

import net.galviza.raporpro.App;
import net.galviza.raporpro.ui.UiModels.NameCount;
import net.galviza.support.dialog.ContentDialog;

class ReportItemListener implements ContentDialog.SingleChoiceCallback {

    final ReportActivity activity;

    ReportItemListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleChoice(ContentDialog dialog, int which, CharSequence text) {
        App.postEvent(new NameCount(text.toString(), 0));
    }
}
