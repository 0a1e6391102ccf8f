/*
 * Forwards every text change in the search field to SearchDialog.setValue, so the dialog's trimmed
 * search text follows the field. The before and after callbacks are empty.
 */
package net.galviza.raporpro.ui.report.search;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final SearchDialog_ViewBinding binding;
    final SearchDialog dialog;


    SearchTextWatcher(SearchDialog_ViewBinding viewBinding, SearchDialog target) {
        this.binding = viewBinding;
        this.dialog = target;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The full current text is passed, so setValue replaces the stored value instead of
        // appending to it.
        dialog.setValue(charSequence);
    }


    @Override
    public void afterTextChanged(Editable editable) {

    }
}
