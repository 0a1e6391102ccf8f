/*
 * Handles a chart-type spinner selection by refreshing the dialog's labels and storing the chosen
 * ChartType.
 */
package net.galviza.raporpro.ui.report.param;

import android.view.View;
import android.widget.AdapterView;

import net.galviza.raporpro.ui.report.chart.ChartType;

class ChartTypeListener implements AdapterView.OnItemSelectedListener {

    final ChartParamDialog dialog;


    ChartTypeListener(ChartParamDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both calls use the spinner position i directly, so the spinner's item order must match
        // what isPie and fromOrdinal expect.
        dialog.updateLabels(ChartType.isPie(i));
        dialog.chartType = ChartType.fromOrdinal(i);
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
