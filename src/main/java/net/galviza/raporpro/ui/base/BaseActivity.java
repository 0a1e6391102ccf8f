/*
 * Base screen that binds views, sets up the toolbar, and routes loading, empty, message and error
 * states through an EmptyStatePresenter built over the empty view. setContentView is the entry
 * point and must run before any state method, because it creates the presenter those methods call.
 * Subclasses adjust behaviour through shouldBindViews, isHomeAsUpEnabled and onRetry.
 */
package net.galviza.raporpro.ui.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Transition;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.galviza.raporpro.R;
import net.galviza.support.app.EmptyStatePresenter;
import net.galviza.support.util2.NetworkUtils;
import net.galviza.support.view.EmptyView;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, EmptyStatePresenter.RetryListener {

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    @BindView(R.id.empty_view)
    protected EmptyView mEmptyView;
    /**
     * Created in setContentView and null until then, so showLoading and the other state methods
     * throw a NullPointerException if they are called earlier.
     */
    private EmptyStatePresenter emptyStateHelper;

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // When binding is skipped, mToolbar and mEmptyView stay null, so the presenter below is
        // built with a null empty view.
        if (shouldBindViews()) {
            ButterKnife.bind(this);
            setupToolbar();
        }
        emptyStateHelper = new EmptyStatePresenter(mEmptyView, this);
    }

    protected boolean shouldBindViews() {
        return true;
    }

    protected void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            android.support.v7.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());
                // The navigation click comes back to onClick, which does back navigation.
                mToolbar.setNavigationOnClickListener(this);
            }
        }
    }

    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    public void closeScreen() {
        finish();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void applyEnterTransition(Transition transition) {
        Window window = getWindow();
        // setEnterTransition needs API 21; the annotation only silences the lint check, so callers
        // must check the version themselves.
        window.setEnterTransition(excludeSystemBars(transition));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Transition excludeSystemBars(Transition transition) {
        if (transition != null) {
            // Excluding the system bar backgrounds and the toolbar keeps them out of the animated
            // views; a null transition is returned unchanged.
            transition.excludeTarget(android.R.id.navigationBarBackground, true);
            transition.excludeTarget(android.R.id.statusBarBackground, true);
            transition.excludeTarget(R.id.toolbar, true);
        }
        return transition;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isOnline();
    }

    public boolean hasNavigation() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The toolbar navigation click lands here and acts like the back key.
        onBackPressed();
    }

    public void showLoading() {
        emptyStateHelper.showLoading();
    }

    public void hideLoading() {
        emptyStateHelper.hideLoading();
    }

    public void showEmpty() {
        // Delegates to updateState, which leaves the presenter to decide what to show.
        emptyStateHelper.updateState();
    }

    public void showMessage(CharSequence msg) {
        emptyStateHelper.showMessage(msg);
    }

    public void showError(Throwable t) {
        emptyStateHelper.showError(t);
    }

    @Override
    public void onRetry() {

    }

    /**
     * Content is shown by hiding the loading state, the same call that hideLoading makes.
     */
    public void showContent() {
        emptyStateHelper.hideLoading();
    }
}
