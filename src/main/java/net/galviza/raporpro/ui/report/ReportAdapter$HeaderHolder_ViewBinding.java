/*
 * Fills a HeaderHolder's value text view from the header cell layout, failing at once if
 * R.id.value is absent or of another type, and clears it on unbind, which throws if called again.
 */
package net.galviza.raporpro.ui.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galviza.raporpro.R;
import net.galviza.support.view.FTextView;

public class ReportAdapter$HeaderHolder_ViewBinding<T extends ReportAdapter.HeaderHolder> implements Unbinder {
  protected T target;

  public ReportAdapter$HeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", FTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.value = null;

    this.target = null;
  }
}
