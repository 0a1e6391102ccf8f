/*
 * Keeps a chart dialog's yIndex in step with a spinner by looking up the selected item's text in
 * the dialog's headers list.
 */
package net.galviza.raporpro.ui.report.param;

import android.view.View;
import android.widget.AdapterView;

class ChartIndexListener implements AdapterView.OnItemSelectedListener {

    final ChartParamDialog dialog;


    ChartIndexListener(ChartParamDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position argument is ignored. indexOf returns -1 when the text is not in headers, so
        // yIndex can become -1.
        dialog.yIndex = dialog.headers.indexOf(adapterView.getSelectedItem().toString());
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
