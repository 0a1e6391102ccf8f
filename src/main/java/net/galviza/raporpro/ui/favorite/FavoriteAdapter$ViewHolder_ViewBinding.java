/*
 * Binds a favorite cell's required icon and text views from the cell's root view and clears them
 * on unbind. Both ids must be present in the cell layout.
 */
package net.galviza.raporpro.ui.favorite;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galviza.raporpro.R;
import net.galviza.support.view.FTextView;

public class FavoriteAdapter$ViewHolder_ViewBinding<T extends FavoriteAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public FavoriteAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.image, "field 'icon'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", FTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.icon = null;
        target.text = null;

        this.target = null;
    }
}
