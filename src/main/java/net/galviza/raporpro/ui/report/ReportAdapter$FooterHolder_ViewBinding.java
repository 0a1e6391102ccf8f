/*
 * Hooks the footer's icon view to FooterClickListener with this binding and the holder, and
 * removes that listener on unbind; the holder gets no view field.
 */
package net.galviza.raporpro.ui.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galviza.raporpro.R;

public class ReportAdapter$FooterHolder_ViewBinding<T extends ReportAdapter.FooterHolder> implements Unbinder {
  protected T target;

  private View iconView;

  public ReportAdapter$FooterHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.icon, "method 'showDialog'");
    iconView = view;
    view.setOnClickListener(new FooterClickListener(this,target));
  }

  @Override public void unbind() {
    T target = this.target;
    // Target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    iconView.setOnClickListener(null);
    iconView = null;

    this.target = null;
  }
}
