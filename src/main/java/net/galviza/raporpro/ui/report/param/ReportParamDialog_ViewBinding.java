/*
 * Extends the base list dialog binding with a click listener on the done button that calls the
 * dialog's close(). unbind clears the base bindings first, then detaches and drops the done view.
 */
package net.galviza.raporpro.ui.report.param;

import android.view.View;

import butterknife.internal.Utils;

import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.base.BaseListDialogFragment_ViewBinding;

public class ReportParamDialog_ViewBinding<T extends ReportParamDialog> extends BaseListDialogFragment_ViewBinding<T> {
  private View doneView;

  public ReportParamDialog_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if R.id.done is not in the inflated layout, so a layout without it
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.done, "method 'close'");
    doneView = view;
    view.setOnClickListener(new ReportDoneClickListener(this, target));
  }

  @Override
  public void unbind() {
    super.unbind();

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
