/*
 * Forwards a debounced click on a date parameter row to its DateHolder's showDialog, passing the
 * clicked view along. The binding is held but not read here.
 */
package net.galviza.raporpro.ui.report.param;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateClickListener extends DebouncingOnClickListener {
    final ReportParamAdapter$DateHolder_ViewBinding binding;
    final ReportParamAdapter.DateHolder holder;


    DateClickListener(final ReportParamAdapter$DateHolder_ViewBinding target, final ReportParamAdapter.DateHolder holder) {
        this.binding = target;
        this.holder = holder;
    }


    @Override
    public void doClick(View view) {
        holder.showDialog(view);
    }
}
