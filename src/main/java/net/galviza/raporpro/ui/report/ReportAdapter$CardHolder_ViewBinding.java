/*
 * Binds a CardHolder's content layout and icon image from the card view and sends icon clicks to
 * CardClickListener, which gets this binding and the holder; unbind clears both fields and the
 * listener.
 */
package net.galviza.raporpro.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galviza.raporpro.R;

public class ReportAdapter$CardHolder_ViewBinding<T extends ReportAdapter.CardHolder> implements Unbinder {
  protected T target;

  private View iconView;

  public ReportAdapter$CardHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'showDialog'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    iconView = view;
    view.setOnClickListener(new CardClickListener(this,target));
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be undone at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.icon = null;

    // The click listener is cleared before the view reference is dropped.
    iconView.setOnClickListener(null);
    iconView = null;

    this.target = null;
  }
}
