/*
 * Stores the header picked in the search spinner on the dialog as selectedHeader.
 */
package net.galviza.raporpro.ui.report.search;

import android.view.View;
import android.widget.AdapterView;

class SearchSpinnerListener implements AdapterView.OnItemSelectedListener {

    final SearchDialog dialog;


    SearchSpinnerListener(SearchDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes headers directly, since the spinner adapter was built from that same
        // list, including the "all" entry at 0.
        dialog.selectedHeader = dialog.headers.get(position);
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
