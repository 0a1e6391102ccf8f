/*
 * Handles the result of the group-separator input dialog. It updates the activity's field and
 * label, persists the value through FormatSettings and posts a SettingsChangedEvent.
 */
package net.galviza.raporpro.ui.settings;

import android.text.TextUtils;

import net.galviza.raporpro.App;
import net.galviza.raporpro.util.FormatSettings;
import net.galviza.raporpro.ui.UiModels.SettingsChangedEvent;
import net.galviza.support.dialog.ContentDialog;

class GroupSeparatorListener implements ContentDialog.InputCallback {
    final SettingsActivity activity;

    GroupSeparatorListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(ContentDialog dialog, CharSequence input) {
        // Only null or empty input is skipped, unlike the decimal listener, so blank input passes:
        // " . " becomes "." while " " stays a single space.
        if (!TextUtils.isEmpty(input)) {
            // Surrounding spaces are dropped, but a space alone is kept as the separator.
            activity.groupSeparator = TextUtils.getTrimmedLength(input) > 0 ? input.toString().trim() : input.toString();
            activity.tvGroup.setText(activity.groupSeparator);

            FormatSettings.setGroup(activity.groupSeparator);

            // send changed event
            App.postEvent(new SettingsChangedEvent());
        }
    }
}
