/*
 * Grid adapter for favorites that always shows nine cells: the first menus.size() cells show
 * favorites and the rest show an add button. The editMode flag is shared by every cell, and
 * toggling it, from the screen or by long-pressing any cell, redraws all cells with remove icons.
 * A tap posts AddEvent, opens a report, or, after confirmation, deletes the favorite from
 * FavoriteStore and from the list and posts RemoveEvent. A long press posts EditModeEvent so the
 * screen can update its icon.
 */
package net.galviza.raporpro.ui.favorite;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.galviza.raporpro.App;
import net.galviza.raporpro.R;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.store.FavoriteStore;
import net.galviza.raporpro.ui.UiModels;
import net.galviza.raporpro.ui.report.ReportActivity;
import net.galviza.raporpro.util.ImageLoader;
import net.galviza.support.dialog.ContentDialog;
import net.galviza.support.dialog.DialogHelper;
import net.galviza.support.util2.Validators;
import net.galviza.support.view.FTextView;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {
    private final Context context;
    /**
     * Package-visible list that the delete callback edits in place; it may be null, which getMenu
     * treats as empty.
     */
    ArrayList<Menu> menus;
    private boolean editMode;

    public FavoriteAdapter(Context context, ArrayList<Menu> menus) {
        this.context = context;
        this.menus = menus;
    }

    public void setMenus(ArrayList<Menu> menus) {
        this.menus = menus;
        notifyDataSetChanged();
    }

    public Menu getMenu(int position) {
        // For example, with four favorites, positions 0 to 3 return a menu and 4 to 8 return null,
        // which the holder draws as an add slot; only the first nine favorites can ever appear.
        return position < (Validators.isEmpty(menus) ? 0 : menus.size()) ? menus.get(position) : null;
    }

    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public FavoriteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FavoriteAdapter.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    // Fixed grid of nine slots; slots past the favorites show an add button
    @Override
    public int getItemCount() {
        return 9;
    }

    public FavoriteAdapter.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_favorite, parent, false);
        return new FavoriteAdapter.ViewHolder(itemView);
    }

    public void bindHolder(FavoriteAdapter.ViewHolder holder, int position) {
        holder.bindMenu(getMenu(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.image)
        ImageView icon;

        @BindView(R.id.text)
        FTextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void bindMenu(Menu menu) {
            // Starts from the primary color tint, which is replaced by grey for add slots and red
            // in edit mode.
            int colorRes = R.color.colorPrimary;
            if (menu == null) {
                // INVISIBLE rather than GONE, so an add slot keeps the text's space and matches
                // the height of filled cells.
                text.setVisibility(View.INVISIBLE);
                colorRes = R.color.grey_400;
                icon.setImageResource(R.drawable.ic_add);
            } else {
                if (editMode) {
                    colorRes = R.color.red_500;
                    icon.setImageResource(R.drawable.ic_remove);
                } else {
                    ImageLoader.getInstance().load(icon, menu.getIcon());
                }
                text.setVisibility(View.VISIBLE);
                text.setText(menu.getName());
            }
            // The tint multiplies over whatever image was set above, including one set through
            // ImageLoader.
            icon.setColorFilter(android.support.v4.content.ContextCompat.getColor(context, colorRes), PorterDuff.Mode.MULTIPLY);
            text.setSelected(true);
        }

        @Override
        public void onClick(View v) {
            // The holder's current adapter position picks the menu, so a null menu means the add
            // slot was tapped.
            final Menu menu = getMenu(getAdapterPosition());
            if (menu == null) {
                App.postEvent(new UiModels.AddEvent());
            } else if (editMode) {
                // In edit mode a tap asks for confirmation before deleting; menu is final so that
                // the callback can use it.
                DialogHelper.showConfirmDialog(context,
                        context.getString(R.string.alert_delete_title),
                        context.getString(R.string.alert_delete_message, menu.getName()), new ContentDialog.ButtonCallback() {
                            @Override
                            public void onClick(ContentDialog dialog) {
                                // Removes the confirmed menu from the store first, then from the
                                // shown list.
                                FavoriteStore.removeFavorite(menu);
                                menus.remove(menu);
                                FavoriteAdapter.this.notifyDataSetChanged();
                                // RemoveEvent lets the screen refresh its navigation menus.
                                App.postEvent(new UiModels.RemoveEvent());
                            }
                        });
            } else {
                ReportActivity.launch(context, menu.getName(), menu.getReport().getId(), menu.getReport().getViewType(), menu.getReport().getParams());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // A long press toggles the same mode as the toolbar item, but the screen learns of it
            // only through EditModeEvent, which updates its icon.
            editMode = !editMode;
            FavoriteAdapter.this.notifyDataSetChanged();
            App.postEvent(new UiModels.EditModeEvent());
            return true;
        }
    }

}
