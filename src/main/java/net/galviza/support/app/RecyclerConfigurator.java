/*
 * Applies a layout manager and an optional item decoration, both supplied by a RecyclerProvider,
 * to a RecyclerView. createLayoutManager and createDivider are ready-made values a provider can
 * return: a vertical linear layout, and a divider drawn with the default_divider drawable.
 */
package net.galviza.support.app;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import net.galviza.support.R;
import net.galviza.support.view.decoration.DividerDecoration;

public class RecyclerConfigurator {

    private final RecyclerProvider provider;
    private final RecyclerView recyclerView;

    public RecyclerConfigurator(RecyclerView recyclerView, RecyclerProvider provider) {
        this.provider = provider;
        this.recyclerView = recyclerView;
    }

    public void setup() {
        RecyclerView.LayoutManager layoutManager = provider.getLayoutManager();

        // A null layout manager leaves the RecyclerView untouched, decoration included. The
        // decoration is requested only after a layout manager is set.
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);

            RecyclerView.ItemDecoration itemDecoration = provider.getItemDecoration();
            if (itemDecoration != null) {
                // addItemDecoration appends, so calling setup twice adds the decoration twice.
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(recyclerView.getContext());
    }

    public RecyclerView.ItemDecoration createDivider() {
        Drawable dividerDrawable = android.support.v4.content.ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.default_divider);
        return new DividerDecoration(dividerDrawable);
    }

    public interface RecyclerProvider {

        RecyclerView.LayoutManager getLayoutManager();

        RecyclerView.ItemDecoration getItemDecoration();

    }

}
