/*
 * Forwards a click on the endpoint row to SettingsActivity.showLogin(), which opens the login
 * screen. ButterKnife's debouncing drops clicks that follow too quickly.
 */
package net.galviza.raporpro.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EndpointClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    EndpointClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showLogin();
    }
}
