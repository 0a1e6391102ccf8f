/*
 * Pushes each edit in a parameter's text field into its TextHolder through setValue. The holder
 * gets the full current text on every change. The before and after callbacks do nothing.
 */
package net.galviza.raporpro.ui.report.param;

import android.text.Editable;
import android.text.TextWatcher;

class TextChangeListener implements TextWatcher {
    final ReportParamAdapter$TextHolder_ViewBinding binding;
    final ReportParamAdapter.TextHolder holder;


    TextChangeListener(final ReportParamAdapter$TextHolder_ViewBinding target, final ReportParamAdapter.TextHolder holder) {
        this.binding = target;
        this.holder = holder;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // onTextChanged receives the whole new text, not only the changed range, so setValue
        // always sees the complete value.
        holder.setValue(charSequence);
    }


    @Override
    public void afterTextChanged(Editable editable) {

    }
}
