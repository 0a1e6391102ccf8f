/*
 * Binds BaseActivity's toolbar and empty view from the given root view and clears them on unbind.
 * Both lookups are optional, so a layout without these ids leaves the fields null.
 */
package net.galviza.raporpro.ui.base;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galviza.raporpro.R;
import net.galviza.support.view.EmptyView;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
    protected T target;

    public BaseActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEmptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one clears target at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mToolbar = null;
        target.mEmptyView = null;

        this.target = null;
    }
}
