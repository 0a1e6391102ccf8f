/*
 * Binds a date row holder: its text_layout goes into value, and clicks on the inner text view go
 * through DateClickListener, which receives both this binding and the holder. unbind nulls the
 * field, detaches the listener and throws if called again.
 */
package net.galviza.raporpro.ui.report.param;

import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galviza.raporpro.R;

public class ReportParamAdapter$DateHolder_ViewBinding<T extends ReportParamAdapter.DateHolder> implements Unbinder {
  protected T target;

  private View textView;

  public ReportParamAdapter$DateHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'value'", TextInputLayout.class);
    textView = Utils.findRequiredView(source, R.id.text, "method 'showDialog'");
    textView.setOnClickListener(new DateClickListener(this, target));
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.value = null;

    // Detached so that later clicks no longer reach the released holder.
    textView.setOnClickListener(null);
    textView = null;

    this.target = null;
  }
}
