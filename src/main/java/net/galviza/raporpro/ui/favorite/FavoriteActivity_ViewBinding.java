/*
 * Binds the favorites screen's recycler view and search box on top of the base toolbar and
 * empty-view bindings, and clears all of them on unbind. Both new lookups are required, so the
 * layout must contain recycler_view and search.
 */
package net.galviza.raporpro.ui.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.base.BaseActivity_ViewBinding;
import net.galviza.support.view.FAutoCompleteTextView;

public class FavoriteActivity_ViewBinding<T extends FavoriteActivity> extends BaseActivity_ViewBinding<T> {

    public FavoriteActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", FAutoCompleteTextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind, which nulls this.target and throws if the bindings are already
        // cleared.
        T target = this.target;

        super.unbind();

        target.mRecyclerView = null;
        target.mSearchView = null;
    }
}
