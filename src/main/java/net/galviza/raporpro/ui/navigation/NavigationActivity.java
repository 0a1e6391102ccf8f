/*
 * Subclasses call setContentView as usual, but their layout is inflated into the content_view
 * frame inside a drawer layout. After that the views are bound and the toolbar is linked to the
 * drawer. The presenter starts loading menus in onCreate. showMenus builds the drawer adapter
 * once, refreshes it on later calls, and then calls onMenusLoaded for subclasses. Back presses
 * close an open drawer before leaving the screen.
 */
package net.galviza.raporpro.ui.navigation;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;

import net.galviza.raporpro.R;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.ui.base.BaseActivity;
import net.galviza.support.util2.StatusBarHelper;
import net.galviza.support.util2.ToastUtils;

/**
 * Base activity that shows its content next to a navigation drawer.
 *
 * {@link NavigationPresenter} loads the stored menu items and {@link NavigationAdapter} shows them
 * in the drawer list.
 */
public abstract class NavigationActivity extends BaseActivity implements NavigationContract.View {

    private DrawerLayout drawerLayout;
    private RecyclerView navList;
    private FrameLayout contentView;
    private NavigationPresenter presenter;
    private NavigationAdapter navigationAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This calls the parent version directly, because this class's override would inflate into
        // contentView, which is still null here.
        super.setContentView(R.layout.activity_navigation);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navList = (RecyclerView) findViewById(R.id.nav_list);
        contentView = (FrameLayout) findViewById(R.id.content_view);
        presenter = new NavigationPresenter(this);
        presenter.start();
    }

    /**
     * Binding happens in setContentView after the subclass layout is attached, so this false pairs
     * with the ButterKnife.bind call there.
     */
    @Override protected boolean shouldBindViews() {
        return false;
    }

    @Override protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override public void setContentView(int layoutResID) {
        // attachToRoot is false and the view is added by hand on the next line; the frame only
        // supplies the layout parameters during inflation.
        View contentView = getLayoutInflater().inflate(layoutResID, this.contentView, false);
        this.contentView.addView(contentView);
        ButterKnife.bind(this);
        setupToolbar();
    }

    /**
     * Sets up the toolbar and links it with the navigation drawer.
     */
    @Override protected void setupToolbar() {
        super.setupToolbar();

        // Top padding equal to the status bar height keeps the first drawer item from sitting
        // under the status bar.
        navList.setPadding(0, StatusBarHelper.getStatusBarHeight(this), 0, 0);

        // support user interaction with navigation drawer.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, mToolbar, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mDrawerToggle);
        // synchronize the indicator with the state of the linked DrawerLayout
        mDrawerToggle.syncState();
    }

    @Override public void onBackPressed() {

        if(drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override public void showError(Throwable e) {
        ToastUtils.showToast(this, e.getMessage());
        drawerLayout.setEnabled(false);
    }

    @Override public void showMenus(ArrayList<Menu> list) {

        // The adapter is created for the first list. Later lists, such as those from refreshMenus,
        // reuse it through setMenus, so the layout manager and fixed-size flag are set only once.
        if(navList.getAdapter()==null) {
            navigationAdapter = new NavigationAdapter(this, list);
            navList.setLayoutManager(new LinearLayoutManager(this));
            navList.setAdapter(navigationAdapter);
            navList.setHasFixedSize(true);
        } else {
            navigationAdapter.setMenus(list);
        }

        onMenusLoaded(list);
    }

    /**
     * this method is used for extended classes for catch this moment and call whatever you want
     * to do next.
     *
     * @param list loaded menu list.
     */
    protected void onMenusLoaded(ArrayList<Menu> list) {
        // do nothing
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    /**
     * refreshes loaded menus.
     */
    public void refreshMenus() {
        // Starts a new load. The presenter's subscription is replaced, and stop releases the
        // newest one.
        presenter.start();
    }

    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

}
