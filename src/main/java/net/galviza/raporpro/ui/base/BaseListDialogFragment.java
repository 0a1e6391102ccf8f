/*
 * Dialog fragment base that sets up its recycler view through a RecyclerConfigurator once the host
 * activity exists. It supplies the layout manager and divider the configurator asks for, and both
 * come from the same helper.
 */
package net.galviza.raporpro.ui.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import net.galviza.raporpro.R;
import net.galviza.support.app.RecyclerConfigurator;

public class BaseListDialogFragment extends BaseDialogFragment implements RecyclerConfigurator.RecyclerProvider {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    private RecyclerConfigurator listHelper;

    /**
     * listHelper is created here, so setupList and both providers need onActivityCreated to have run first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listHelper = new RecyclerConfigurator(mRecyclerView, this);
        setupList();
    }

    /**
     * Calling this again reruns the same setup on the existing helper.
     */
    public void setupList() {
        listHelper.setup();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return listHelper.createLayoutManager();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return listHelper.createDivider();
    }
}
