/*
 * Forwards a click on the sort dialog's done view to SortDialog.close(). As a ButterKnife
 * DebouncingOnClickListener, it ignores clicks that come in rapid succession.
 */
package net.galviza.raporpro.ui.report.sort;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoneClickListener extends DebouncingOnClickListener {
    final SortDialog_ViewBinding binding;
    final SortDialog dialog;

    DoneClickListener(SortDialog_ViewBinding binding, SortDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.close();
    }
}
