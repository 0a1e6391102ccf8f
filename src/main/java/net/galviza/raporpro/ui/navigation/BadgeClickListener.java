/*
 * Sends clicks on a navigation row's badge to that row's ViewHolder.onClickBadge. That method logs
 * out on the first row and toggles a favorite or expansion on the other rows. Rapid repeat clicks
 * are filtered by the debouncing base class.
 */
package net.galviza.raporpro.ui.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BadgeClickListener extends DebouncingOnClickListener {
    final NavigationAdapter$ViewHolder_ViewBinding binding;
    final NavigationAdapter.ViewHolder holder;

    BadgeClickListener(NavigationAdapter$ViewHolder_ViewBinding binding, NavigationAdapter.ViewHolder target) {
        this.binding = binding;
        this.holder = target;
    }

    @Override public void doClick(View source) {
        holder.onClickBadge();
    }
}
