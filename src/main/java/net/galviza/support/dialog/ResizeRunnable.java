/*
 * Runs after the list's first global layout and shrinks the list only when it is taller than the
 * limit.
 */
package net.galviza.support.dialog;

import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;

/** Caps the list height to a share of the screen height. */
class ResizeRunnable implements Runnable {
    final ContentDialog dialog;
    final RecyclerView recyclerView;

    ResizeRunnable(ContentDialog dialog, RecyclerView recyclerView) {
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        int measuredHeight = recyclerView.getHeight();
        // Example: in portrait on a screen 1920 px tall, the cap is 1152 px, so a 1400 px list is
        // cut to 1152. Landscape uses 40 percent.
        float ratio = dialog.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.4f : 0.6f;
        int maxHeight = (int) (dialog.displayMetrics.heightPixels * ratio);
        if (measuredHeight > maxHeight) {
            recyclerView.getLayoutParams().height = maxHeight;
            recyclerView.requestLayout();
        }
    }
}
