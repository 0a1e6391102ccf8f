/*
 * Records the chart dialog's x selection: the spinner position becomes xIndex and the selected
 * item's text becomes the title.
 */
package net.galviza.raporpro.ui.report.param;

import android.view.View;
import android.widget.AdapterView;

class ChartValueListener implements AdapterView.OnItemSelectedListener {

    final ChartParamDialog dialog;


    ChartValueListener(ChartParamDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Unlike the y listener, xIndex is the raw spinner position, not the result of a lookup in
        // headers.
        dialog.xIndex = i;
        dialog.title = adapterView.getSelectedItem().toString();
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
