package net.galviza.raporpro.ui.report.param;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced done tap that calls close(), so a quick double tap does not close twice.
 */
class ChartDoneClickListener extends DebouncingOnClickListener {

    final ChartParamDialog_ViewBinding binding;
    final ChartParamDialog dialog;


    ChartDoneClickListener(ChartParamDialog_ViewBinding chartParamDialog_viewBinding, ChartParamDialog target) {
        this.binding = chartParamDialog_viewBinding;
        this.dialog = target;
    }


    @Override
    public void doClick(View view) {
        dialog.close();
    }
}
