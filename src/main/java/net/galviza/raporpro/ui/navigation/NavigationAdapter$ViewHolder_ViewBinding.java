/*
 * Binds a navigation row's text, icon and badge views into its ViewHolder and attaches a badge
 * click listener that calls onClickBadge. unbind clears the fields, detaches the listener and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package net.galviza.raporpro.ui.navigation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galviza.raporpro.R;
import net.galviza.support.view.FTextView;

public class NavigationAdapter$ViewHolder_ViewBinding<T extends NavigationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View badgeClickView;

  public NavigationAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", FTextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    View view;
    // The badge view serves both as the badge field and as the click source, and badgeClickView
    // keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.badge, "field 'badge' and method 'onClickBadge'");
    target.badge = Utils.castView(view, R.id.badge, "field 'badge'", ImageView.class);
    badgeClickView = view;
    view.setOnClickListener(new BadgeClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.icon = null;
    target.badge = null;

    badgeClickView.setOnClickListener(null);
    badgeClickView = null;

    this.target = null;
  }
}
