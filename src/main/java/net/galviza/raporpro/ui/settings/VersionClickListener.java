/*
 * Forwards a click on the version row to SettingsActivity.checkVersion(), which checks the network
 * before acting. Debouncing drops clicks that follow too quickly.
 */
package net.galviza.raporpro.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VersionClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    VersionClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.checkVersion();
    }
}
