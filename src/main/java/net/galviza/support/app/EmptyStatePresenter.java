/*
 * Moves an EmptyView through loading, content, empty and error states, and sends taps on that view
 * to a RetryListener. Each display method does nothing when the view is null. The presenter passes
 * itself as the click listener for the empty and error states, so a tap on either calls onRetry.
 */
package net.galviza.support.app;

import android.view.View;

import net.galviza.support.R;
import net.galviza.support.rx.TimeoutChecks;
import net.galviza.support.util2.NetworkUtils;
import net.galviza.support.view.EmptyView;

public class EmptyStatePresenter implements View.OnClickListener {

    private final RetryListener retryListener;
    private final EmptyView emptyView;

    public EmptyStatePresenter(EmptyView emptyView, RetryListener retryListener) {
        this.retryListener = retryListener;
        this.emptyView = emptyView;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isOnline();
    }

    public void showLoading() {
        if (emptyView != null) {
            emptyView.showLoading();
        }
    }

    public void hideLoading() {
        if (emptyView != null) {
            emptyView.showContent();
        }
    }

    /**
     * Shows the empty state only when a connected network exists; otherwise it shows the
     * no-connection error, so the user sees why nothing loaded.
     */
    public void updateState() {
        if (emptyView != null) {
            if (isNetworkAvailable()) {
                emptyView.showEmpty(this);
            } else {
                showNoConnection();
            }
        }
    }

    public void showMessage(CharSequence message) {
        if (emptyView != null) {
            emptyView.showError(message, this);
        }
    }

    /**
     * A SocketTimeoutException or TimeoutException gets the fixed timeout text. Any other
     * throwable shows its own message, which may be null.
     */
    public void showError(Throwable throwable) {
        if (TimeoutChecks.isTimeout(throwable)) {
            showTimeout();
        } else {
            showMessage(throwable.getMessage());
        }
    }

    public void showNoConnection() {
        if (emptyView != null) {
            emptyView.showError(R.string.error_connection_not_found, this);
        }
    }

    public void showTimeout() {
        if (emptyView != null) {
            emptyView.showError(R.string.error_connection_timeout, this);
        }
    }

    @Override
    public void onClick(View v) {
        retryListener.onRetry();
    }

    public interface RetryListener {

        void onRetry();

    }

}
