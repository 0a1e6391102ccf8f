/*
 * Copies the column chosen in the column spinner into SortDialog.selectedColumn. It looks up the
 * selected position in the dialog's columns list, which is the list backing that spinner's
 * adapter.
 */
package net.galviza.raporpro.ui.report.sort;

import android.view.View;
import android.widget.AdapterView;

class SelectColumnListener implements AdapterView.OnItemSelectedListener {

    final SortDialog dialog;

    SelectColumnListener(SortDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        dialog.selectedColumn = dialog.columns.get(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // nothing
    }
}
