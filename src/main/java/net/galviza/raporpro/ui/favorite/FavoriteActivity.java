/*
 * Favorites screen that shows saved favorite menus in a three-column grid and offers a search box
 * over the sub menus of the navigation menus. onCreate starts a FavoritePresenter load, whose
 * result comes back through onFavoritesLoaded. It also subscribes to the app event bus, so reload,
 * remove, add and edit-mode events update the grid, the drawer or the edit icon. Both
 * subscriptions live in the presenter and end in onDestroy. Edit mode is held by the adapter; the
 * toolbar item and the back key toggle it, and updateEditIcon keeps the icon in step.
 */
package net.galviza.raporpro.ui.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.BindView;

import java.util.ArrayList;

import net.galviza.raporpro.R;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.ui.navigation.NavigationActivity;
import net.galviza.raporpro.ui.report.ReportActivity;
import net.galviza.support.util.EventBus;
import net.galviza.support.dialog.ContentDialog;
import net.galviza.support.util2.RxUtils;
import net.galviza.support.util2.Validators;
import net.galviza.support.view.FAutoCompleteTextView;

public class FavoriteActivity extends NavigationActivity implements MenuListView.Callback, AdapterView.OnItemClickListener {

    @BindView(R.id.search)
    FAutoCompleteTextView mSearchView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Package-visible so MenuEventSubscriber can start a reload.
     */
    FavoritePresenter presenter;
    private FavoriteAdapter adapter;
    private MenuItem editItem;
    /**
     * searchMenus and searchNames are parallel lists: index i of each refers to the same sub menu.
     */
    private ArrayList<Menu> searchMenus;
    private ArrayList<String> searchNames;

    public static void start(Context context) {
        Intent intent = new Intent(context, FavoriteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        setTitle(R.string.nav_favorites);

        presenter = new FavoritePresenter(this);
        // presenter must exist before loadMenus, which adds its subscription to it.
        presenter.load();

        loadMenus();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favorite, menu);
        // Kept so updateEditIcon can change it; it stays null until the options menu is built, and
        // updateEditIcon checks for that.
        editItem = menu.findItem(R.id.action_edit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                // Toggling redraws the grid through the adapter, and the icon then follows the new
                // mode.
                adapter.toggleEditMode();
                updateEditIcon();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only when edit mode is off does it close the screen.
        if (adapter.isEditMode()) {
            adapter.toggleEditMode();
            updateEditIcon();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the favorites load and the event bus subscription together.
        presenter.unsubscribe();
    }

    @Override
    public void showEmpty() {
        // Empty favorites are reported in a dialog at the bottom of the screen, not through the
        // base class's empty view.
        new ContentDialog.Builder(this).
                setContentType(ContentDialog.Builder.MESSAGE).
                setMessageRes(R.string.empty_favorite).
                setGravity(Gravity.BOTTOM).
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT).
                create().show();
    }

    @Override
    public void onFavoritesLoaded(ArrayList<Menu> menus) {
        // An empty or null list still reaches the adapter code below; with null, as after a load
        // error, all nine slots show the add button.
        if (Validators.isEmpty(menus))
            showEmpty();
        // The first result creates the grid and the adapter; later results only swap the list.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            mRecyclerView.setHasFixedSize(true);
            adapter = new FavoriteAdapter(this, menus);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setMenus(menus);
        }
    }

    public void loadMenus() {
        // Every bus event goes to MenuEventSubscriber, and the subscription is held by the
        // presenter so that onDestroy ends it.
        presenter.addSubscription(EventBus.getInstance().observe().
                compose(RxUtils.ioToMainTransformer()).
                subscribe(new MenuEventSubscriber(this)));
    }

    @Override
    protected void onMenusLoaded(ArrayList<Menu> menus) {
        super.onMenusLoaded(menus);

        // Both lists are rebuilt on every menu load. Only sub menus of expandable menus are
        // searchable, and top-level entries are skipped; for example, two expandable menus with 3
        // and 2 sub menus give five suggestions.
        searchMenus = new ArrayList<>();
        searchNames = new ArrayList<>();
        for (Menu menu : menus) {
            if (menu.isExpandable()) {
                for (Menu sub : menu.getSubMenu()) {
                    searchMenus.add(sub);
                    searchNames.add(sub.getName());
                }
            }
        }

        // The adapter and the click listener are set only when there is something to suggest.
        if (!Validators.isEmpty(searchMenus)) {
            mSearchView.setAdapter(new ArrayAdapter<String>(this, R.layout.item_search, searchNames));
            mSearchView.setOnItemClickListener(this);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts the filtered suggestions, so the menu is found by the chosen name.
        Menu menu = searchMenus.get(searchNames.indexOf(mSearchView.getAdapter().getItem(position)));
        // Opens the report of the chosen sub menu; if two sub menus share a name, indexOf on the
        // line above picks the first one.
        ReportActivity.launch(this, menu.getName(), menu.getReport().getId(), menu.getReport().getViewType(), menu.getReport().getParams());
    }

    final void updateEditIcon() {
        if (editItem != null) {
            // Shows a done icon in edit mode and an edit icon otherwise.
            editItem.setIcon(adapter.isEditMode() ? R.drawable.ic_done : R.drawable.ic_mode_edit);
        }
    }
}
