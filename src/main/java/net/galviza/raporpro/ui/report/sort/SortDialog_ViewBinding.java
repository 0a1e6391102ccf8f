/*
 * ButterKnife binding for SortDialog. The constructor assigns both spinners and wires the done
 * view to DoneClickListener, and unbind undoes each of these so the views stop referencing the
 * dialog.
 */
package net.galviza.raporpro.ui.report.sort;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galviza.raporpro.R;

public class SortDialog_ViewBinding<T extends SortDialog> implements Unbinder {
  protected T target;

  private View doneView;

  public SortDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.spOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'spOrder'", Spinner.class);
    target.spColumn = Utils.findRequiredViewAsType(source, R.id.columns, "field 'spColumn'", Spinner.class);
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.done, "method 'close'");
    doneView = view;
    view.setOnClickListener(new DoneClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.spOrder = null;
    target.spColumn = null;

    doneView.setOnClickListener(null);
    doneView = null;

    this.target = null;
  }
}
