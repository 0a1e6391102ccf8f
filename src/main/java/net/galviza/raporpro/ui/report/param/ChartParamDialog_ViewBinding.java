/*
 * Wires the dialog's three spinners and two labels to their views by id. Clicks on the done view
 * go through ChartDoneClickListener, which is given both this binding and the dialog. unbind
 * reverses all of this: it nulls the dialog fields and detaches the click listener, and it can run
 * only once.
 */
package net.galviza.raporpro.ui.report.param;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galviza.raporpro.R;
import net.galviza.support.view.FTextView;

public class ChartParamDialog_ViewBinding<T extends ChartParamDialog> implements Unbinder {
  protected T target;

  private View doneView;

  public ChartParamDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
    target.spX = Utils.findRequiredViewAsType(source, R.id.sp_x, "field 'spX'", Spinner.class);
    target.spY = Utils.findRequiredViewAsType(source, R.id.sp_y, "field 'spY'", Spinner.class);
    target.tvX = Utils.findRequiredViewAsType(source, R.id.x, "field 'tvX'", FTextView.class);
    target.tvY = Utils.findRequiredViewAsType(source, R.id.y, "field 'tvY'", FTextView.class);
    doneView = Utils.findRequiredView(source, R.id.done, "method 'close'");
    doneView.setOnClickListener(new ChartDoneClickListener(this, target));
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spType = null;
    target.spX = null;
    target.spY = null;
    target.tvX = null;
    target.tvY = null;

    // Removing the listener keeps a click that comes after unbind from reaching the released
    // dialog.
    doneView.setOnClickListener(null);
    doneView = null;

    this.target = null;
  }
}
