/*
 * Keeps SortDialog.ascending in step with the order spinner. Selecting position 0 sets it true,
 * and any other position sets it false.
 */
package net.galviza.raporpro.ui.report.sort;

import android.view.View;
import android.widget.AdapterView;

class OrderListener implements AdapterView.OnItemSelectedListener {
    final SortDialog dialog;

    OrderListener(SortDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        dialog.ascending = i == 0;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // nothing
    }
}
