/*
 * Binds the fragment's required recycler view from a root view and clears it on unbind; the lookup
 * fails if the layout has no recycler_view.
 */
package net.galviza.raporpro.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galviza.raporpro.R;

public class BaseListDialogFragment_ViewBinding<T extends BaseListDialogFragment> implements Unbinder {
    protected T target;

    public BaseListDialogFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRecyclerView = null;

        this.target = null;
    }
}
