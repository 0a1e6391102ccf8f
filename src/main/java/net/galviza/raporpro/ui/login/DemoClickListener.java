/*
 * Sends clicks on the demo view to LoginActivity.onClickDemo. The debouncing base class filters
 * out rapid repeat clicks before doClick runs.
 */
package net.galviza.raporpro.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DemoClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    DemoClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override public void doClick(View source) {
        activity.onClickDemo();
    }
}
