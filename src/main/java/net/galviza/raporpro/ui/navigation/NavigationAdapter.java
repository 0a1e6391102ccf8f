/*
 * Drives the drawer list. The menus from NavigationActivity become visibleMenus, a flat list with
 * a home item first, the top-level menus next, then settings and help last. Expandable menus
 * insert or remove their sub menus in visibleMenus, using each menu's selected flag as its
 * expanded state, while leaf menus use the same flag as their favorite state. A row click opens a
 * report, settings or the help page depending on position. The badge logs out on the home row and
 * toggles expansion or favorite on the others.
 */
package net.galviza.raporpro.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.galviza.raporpro.App;
import net.galviza.raporpro.R;
import net.galviza.raporpro.data.store.FavoriteStore;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.remote.PrefsManager;
import net.galviza.raporpro.util.ImageLoader;
import net.galviza.raporpro.ui.UiModels.ReloadEvent;
import net.galviza.raporpro.ui.UiModels.AddEvent;
import net.galviza.raporpro.ui.login.LoginActivity;
import net.galviza.raporpro.ui.settings.SettingsActivity;
import net.galviza.support.util.IntentHelper;
import net.galviza.support.util2.FontSpanner;
import net.galviza.support.util2.TextViewHelper;
import net.galviza.support.util2.Validators;
import net.galviza.support.view.FTextView;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {

    final Context context;

    private ArrayList<Menu> menus;
    /**
     * These are the rows actually shown, in order; adapter positions refer to this list, not to
     * menus.
     */
    private ArrayList<Menu> visibleMenus;

    public NavigationAdapter(Context context, ArrayList<Menu> menus) {
        this.context = context;
        this.menus = menus;
        buildItems();
    }

    /**
     * Replaces the menu items, rebuilds the visible items and refreshes the list.
     *
     * @param list menu item .
     */
    public void setMenus(ArrayList<Menu> list) {
        this.menus = list;
        buildItems();
        notifyDataSetChanged();
    }

    /**
     * Build visible navigation items including those statically defined here and menus fro host app.
     */
    private void buildItems() {

        visibleMenus = new ArrayList<Menu>();

        // With no menus the list stays empty, so not even the home, settings and help rows appear.
        if(Validators.isEmpty(menus)) return;

        // Add home item as separated.
        visibleMenus.add(new Menu(context.getString(R.string.nav_home), R.drawable.ic_home, R.drawable.ic_exit));

        // add all items
        for (Menu menu : menus) {
            // Order 0 marks a top-level row, which bind shows with an icon and normal text size;
            // sub menus get order 1 in expand.
            menu.setOrder(0);
            visibleMenus.add(menu);
        }

        // Settings and help must stay the last two items, because onClick finds them at
        // getItemCount() minus 2 and minus 1.
        visibleMenus.add(new Menu(context.getString(R.string.nav_settings), R.drawable.ic_settings, 0));
        visibleMenus.add(new Menu(context.getString(R.string.nav_help), R.drawable.ic_info, 0));

    }

    /**
     * Expands parent menu by adding its sub menus into visible items.
     *
     * @param parent parent item menu.
     */
    private void expand(Menu parent) {
        if(parent.isExpandable()) {
			// Sub menus go right after the parent, keeping their own order. For a parent at index
			// 3 with two sub menus, they land at 4 and 5.
			int index = visibleMenus.indexOf(parent);
            for (Menu menu : parent.getSubMenu()) {
				menu.setOrder(1);
                visibleMenus.add(++index, menu);
            }
        }
    }

    /**
     * Collapses parent menu by removing its sub menus, recursively.
     *
     * @param parent parent item menu.
     */
    private void collapse(Menu parent) {
        if(parent.isExpandable()) {
            for (Menu menu : parent.getSubMenu()) {
                visibleMenus.remove(menu);
                menu.setSelected(false);
                // The recursion removes deeper levels too and clears their selected flag, so a
                // nested menu comes back collapsed on the next expand.
                collapse(menu);
            }
        }
    }

    private void toggleMenu(Menu menu) {
        // The caller flips selected before calling, so true here means the menu was just opened.
        if(menu.isSelected()) {
             expand(menu);
        } else {
            collapse(menu);
        }
    }

    public Menu getItem(int position) {
        return visibleMenus.get(position);
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_navigation, parent, false);
        return new ViewHolder(v);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override public int getItemCount() {
        return visibleMenus.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.text) FTextView text;
        @BindView(R.id.icon) ImageView icon;
        @BindView(R.id.badge) ImageView badge;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        /**
         * @return the adapter this holder belongs to.
         */
        NavigationAdapter getAdapter() {
            return NavigationAdapter.this;
        }

        public void bind(Menu drawerItem) {

            text.setText(FontSpanner.applyTypeface(context, drawerItem.getName()));

            if (drawerItem.isCustom()) {
                badge.setImageResource(drawerItem.getBadge());
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(drawerItem.getIconId());
                TextViewHelper.setTextSizeRes(text, R.dimen.text_size_normal);
            } else {

                if(drawerItem.isExpandable()) {
                    badge.setImageResource(drawerItem.isSelected() ? R.drawable.ic_arrow_drop_up : R.drawable.ic_arrow_drop_down);
                } else {
                    // A leaf's favorite state is read again from FavoriteStore on every bind, so
                    // the badge follows the store rather than earlier clicks.
                    drawerItem.setSelected(FavoriteStore.isFavorite(drawerItem));
                    badge.setImageResource(drawerItem.isSelected() ? R.drawable.ic_favorite : R.drawable.ic_favorite_off);
                }

                // Sub menus use INVISIBLE rather than GONE, so the icon still takes its space in
                // the row.
                if(drawerItem.getOrder()==0) {
                    icon.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(icon, drawerItem.getIcon());
                    TextViewHelper.setTextSizeRes(text, R.dimen.text_size_normal);
                } else {
                    icon.setVisibility(View.INVISIBLE);
                    TextViewHelper.setTextSizeRes(text, R.dimen.text_size_small);
                }
            }
        }

        public void onFavoriteChanged(Menu menu, boolean isAdded) {
            if (isAdded) {
                FavoriteStore.addFavorite(menu);
            } else {
                FavoriteStore.removeFavorite(menu);
            }
            // The event is posted only after the store has changed.
            App.postEvent(new ReloadEvent());
        }

        /**
         * Open item report.
         *
         * @param v clicked view.
         */
        @Override
        public void onClick(View v) {

            final Menu menu = getItem(getAdapterPosition());

            if(menu.isExpandable()) {
                // Flipping selected before toggleMenu makes the first click expand and the next
                // collapse. notifyDataSetChanged then redraws every row, including the arrow
                // badge.
                menu.setSelected(!menu.isSelected());
                toggleMenu(menu);
                NavigationAdapter.this.notifyDataSetChanged();
            } else {
                // AddEvent is posted for every non-expandable click, including the home row,
                // before the position checks.
                App.postEvent(new AddEvent());
				if(getAdapterPosition()==0) return;

				// With 8 visible rows, position 6 opens settings and position 7 opens help; any
				// other position opens the report.
				if (getAdapterPosition() == getItemCount() - 2) {
					SettingsActivity.start(context);
				} else if (getAdapterPosition() == getItemCount() - 1) {
					IntentHelper.openUri(context, context.getString(R.string.about_url));
				} else {
					// The report opens after 200 ms through OpenReportTask, which uses the menu
					// captured now rather than a position read later.
					v.postDelayed(new OpenReportTask(this, menu), 200);
				}
            }

        }

        @OnClick(R.id.badge) void onClickBadge() {
            Menu item = getItem(getAdapterPosition());
            // The home row's badge logs out, returns to LoginActivity and finishes the host. The
            // host must be an Activity, because context is cast to one.
            if(getAdapterPosition()==0) {
                PrefsManager.getInstance().logout();
				LoginActivity.start(context);
				android.support.v4.app.ActivityCompat.finishAfterTransition((Activity) context);
            } else {
                // One flag serves both uses: for expandable items it is the expanded state, and
                // for leaves it is the new favorite value passed to the store.
                boolean isFavorite = !item.isSelected();
                item.setSelected(isFavorite);
                if(item.isExpandable()) {
                    toggleMenu(item);
                } else {
                    onFavoriteChanged(item, isFavorite);
                }
				NavigationAdapter.this.notifyDataSetChanged();
            }
        }

    }

}
