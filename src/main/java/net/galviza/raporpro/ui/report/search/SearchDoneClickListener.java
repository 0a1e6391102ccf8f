/*
 * Turns a debounced click on the search dialog's done button into SearchDialog.close(), which
 * dismisses the dialog and posts the filter. The binding field is not read.
 */
package net.galviza.raporpro.ui.report.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchDoneClickListener extends DebouncingOnClickListener {

    final SearchDialog_ViewBinding binding;
    final SearchDialog dialog;


    SearchDoneClickListener(SearchDialog_ViewBinding viewBinding, SearchDialog target) {
        this.binding = viewBinding;
        this.dialog = target;
    }


    @Override
    public void doClick(View view) {
        dialog.close();
    }
}
