/*
 * Wires a SearchDialog to its inflated view. It fills mSpinner, sends done clicks to close() and
 * feeds text changes from the text field to setValue. unbind undoes each of these and clears the
 * target, so a second unbind throws IllegalStateException.
 */
package net.galviza.raporpro.ui.report.search;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galviza.raporpro.R;

public class SearchDialog_ViewBinding<T extends SearchDialog> implements Unbinder {
  protected T target;

  private View doneView;

  private View textView;

  private TextWatcher textWatcher;

  public SearchDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing the spinner, done or text view fails here
    // rather than later.
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'close'");
    doneView = view;
    view.setOnClickListener(new SearchDoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text, "method 'setValue'");
    textView = view;
    // The watcher is kept in a field because removeTextChangedListener in unbind needs the same
    // instance.
    textWatcher = new SearchTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(textWatcher);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpinner = null;

    doneView.setOnClickListener(null);
    doneView = null;
    ((TextView) textView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    textView = null;

    this.target = null;
  }
}
