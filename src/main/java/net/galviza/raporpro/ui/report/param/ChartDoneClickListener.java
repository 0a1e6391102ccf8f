/*
 * Routes a debounced click to ChartParamDialog.close(). DebouncingOnClickListener drops rapid
 * repeat clicks. The binding reference is stored next to the dialog but is not read here.
 */
package net.galviza.raporpro.ui.report.param;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChartDoneClickListener extends DebouncingOnClickListener {

    final ChartParamDialog_ViewBinding binding;
    final ChartParamDialog dialog;


    ChartDoneClickListener(ChartParamDialog_ViewBinding binding, ChartParamDialog target) {
        this.binding = binding;
        this.dialog = target;
    }


    @Override
    public void doClick(View view) {
        dialog.close();
    }
}
