/*
 * Sends a debounced click on the report parameter dialog's done button to
 * ReportParamDialog.close(), which dismisses the dialog and may launch the report.
 */
package net.galviza.raporpro.ui.report.param;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportDoneClickListener extends DebouncingOnClickListener {
    final ReportParamDialog_ViewBinding binding;
    final ReportParamDialog dialog;


    ReportDoneClickListener(final ReportParamDialog_ViewBinding target, final ReportParamDialog dialog) {
        this.binding = target;
        this.dialog = dialog;
    }


    @Override
    public void doClick(View view) {
        dialog.close();
    }
}
