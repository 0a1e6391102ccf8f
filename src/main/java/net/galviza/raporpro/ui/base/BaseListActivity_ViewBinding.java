/*
 * Adds the required recycler view binding on top of the base activity bindings.
 */
package net.galviza.raporpro.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import net.galviza.raporpro.R;

public class BaseListActivity_ViewBinding<T extends BaseListActivity> extends BaseActivity_ViewBinding<T> {

    public BaseListActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is read before super.unbind, which sets this.target to null; the local copy is
        // then used to clear the recycler view.
        T target = this.target;

        super.unbind();

        target.mRecyclerView = null;
    }
}
