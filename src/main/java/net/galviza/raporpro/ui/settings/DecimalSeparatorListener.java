/*
 * Handles the result of the decimal-separator input dialog. It stores the trimmed text on the
 * activity, shows it, persists it through FormatSettings and posts a SettingsChangedEvent so that
 * subscribers can reformat.
 */
package net.galviza.raporpro.ui.settings;

import android.text.TextUtils;

import net.galviza.raporpro.App;
import net.galviza.raporpro.util.FormatSettings;
import net.galviza.raporpro.ui.UiModels.SettingsChangedEvent;
import net.galviza.support.dialog.ContentDialog;

class DecimalSeparatorListener implements ContentDialog.InputCallback {
    final SettingsActivity activity;

    DecimalSeparatorListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(ContentDialog dialog, CharSequence input) {
        // Null, empty or blank input is ignored and the previous separator stays.
        if (!TextUtils.isEmpty(input) && TextUtils.getTrimmedLength(input) > 0) {
            // Trimming means input " , " is stored as ",". The activity field also prefills the
            // next decimal dialog.
            activity.decimalSeparator = input.toString().trim();
            activity.tvDecimal.setText(activity.decimalSeparator);

            FormatSettings.setDecimal(activity.decimalSeparator);

            // send changed event
            App.postEvent(new SettingsChangedEvent());
        }
    }
}
