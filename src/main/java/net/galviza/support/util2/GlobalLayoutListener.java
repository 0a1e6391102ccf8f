/*
 * Lets a caller run code once the view has been laid out and its size is known.
 */
package net.galviza.support.util2;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Removes itself on the first layout pass, then runs the runnable once.
 */
final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final View view;
    final Runnable runnable;

    GlobalLayoutListener(View view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // Removed before running, so a layout the runnable triggers doesn't call it again; the
        // deprecated name is the one available before API 16.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        runnable.run();
    }
}
