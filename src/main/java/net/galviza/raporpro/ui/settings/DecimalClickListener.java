/*
 * Forwards a click on the decimal-separator row to SettingsActivity.setDecimal(), which opens the
 * input dialog. ButterKnife's debouncing drops clicks that follow too quickly.
 */
package net.galviza.raporpro.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DecimalClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    DecimalClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setDecimal();
    }
}
