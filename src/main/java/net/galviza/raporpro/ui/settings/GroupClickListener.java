/*
 * Forwards a click on the group-separator row to SettingsActivity.setGroup(), which opens the
 * input dialog. ButterKnife's debouncing drops clicks that follow too quickly.
 */
package net.galviza.raporpro.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    GroupClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setGroup();
    }
}
