/*
 * Activity base that adds a recycler view and configures it through a RecyclerConfigurator, which
 * calls back into this class for the layout manager and the divider.
 */
package net.galviza.raporpro.ui.base;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import net.galviza.raporpro.R;
import net.galviza.support.app.RecyclerConfigurator;

public class BaseListActivity extends BaseActivity implements RecyclerConfigurator.RecyclerProvider {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    private RecyclerConfigurator listHelper;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Built after super.setContentView so that mRecyclerView is already bound; setup then asks
        // this class, as provider, for the layout manager and decoration, and both calls delegate
        // back to the helper.
        listHelper = new RecyclerConfigurator(mRecyclerView, this);
        listHelper.setup();
    }

    public void reloadList() {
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

    public boolean hasNoData() {
        // Also true when an adapter is set but holds no items.
        return mRecyclerView.getAdapter() == null || mRecyclerView.getAdapter().getItemCount() == 0;
    }
}
