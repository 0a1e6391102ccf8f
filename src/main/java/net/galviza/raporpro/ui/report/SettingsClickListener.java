/*
 * Opens the settings screen when the OK button of the report screen's number format alert is
 * pressed, where the group and decimal separators named in that alert can be changed.
 */
package net.galviza.raporpro.ui.report;

import net.galviza.raporpro.ui.settings.SettingsActivity;
import net.galviza.support.dialog.ContentDialog;

class SettingsClickListener implements ContentDialog.ButtonCallback {

    final ReportActivity activity;

    SettingsClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ContentDialog dialog) {
        SettingsActivity.start(activity);
    }
}
