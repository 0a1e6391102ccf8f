/*
 * Binds a text row holder: text_layout goes into value, and a TextChangeListener is attached as a
 * text watcher on the inner text view. The listener is given both this binding and the holder.
 * unbind nulls the field, removes that watcher, and throws if called a second time.
 */
package net.galviza.raporpro.ui.report.param;

import android.support.design.widget.TextInputLayout;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galviza.raporpro.R;

public class ReportParamAdapter$TextHolder_ViewBinding<T extends ReportParamAdapter.TextHolder> implements Unbinder {
  protected T target;

  private View textView;

  /**
   * Kept in a field so that unbind can remove the exact watcher instance it added.
   */
  private TextWatcher textWatcher;

  public ReportParamAdapter$TextHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'value'", TextInputLayout.class);
    textView = Utils.findRequiredView(source, R.id.text, "method 'setValue'");
    // The view with id text must be a TextView, or the cast when adding the watcher fails.
    textWatcher = new TextChangeListener(this, target);
    ((TextView) textView).addTextChangedListener(textWatcher);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.value = null;

    ((TextView) textView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    textView = null;

    this.target = null;
  }
}
