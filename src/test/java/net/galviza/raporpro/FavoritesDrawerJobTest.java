/*
 * Tests the favourites screen: a nine-slot grid filled by starring reports in the navigation
 * drawer, an edit mode that removes them after a confirmation, the search box, and the drawer's
 * rows for expanding groups, settings, help and logout. labels, row and star read and press views
 * by their visible text, so every check follows what the screen shows.
 */
package net.galviza.raporpro;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.galviza.raporpro.data.remote.PrefsManager;
import net.galviza.raporpro.data.store.FavoriteStore;
import net.galviza.raporpro.ui.favorite.FavoriteActivity;
import net.galviza.raporpro.ui.login.LoginActivity;
import net.galviza.raporpro.ui.report.ReportActivity;
import net.galviza.raporpro.ui.settings.SettingsActivity;
import net.galviza.support.view.FAutoCompleteTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesDrawerJobTest extends AppTestBase {

    /**
     * labels reports a slot with hidden text as +, so a grid with no favourites reads as nine of
     * them.
     */
    private static final List<String> EMPTY = Arrays.asList("+", "+", "+", "+", "+", "+", "+", "+", "+");

    @Test
    public void favoritesGrid() {
        FavoriteActivity fav = loginAsDemo(FavoriteActivity.class);
        ((ShadowViewRootImpl) Shadow.extract(fav.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        settle();
        RecyclerView grid = (RecyclerView) fav.findViewById(R.id.recycler_view);
        assertEquals(fav.getString(R.string.empty_favorite), message(ShadowDialog.getLatestDialog()));
        assertEquals(EMPTY, labels(grid));

        // Slot 4 is empty here, and tapping an empty slot opens the drawer at its start edge.
        grid.getChildAt(4).performClick();
        DrawerLayout drawer = (DrawerLayout) fav.findViewById(R.id.drawer_layout);
        // frame always returns true; it is there for its side effect of stepping the drawer's
        // scroll animation 16 ms per round until isDrawerOpen holds.
        waitFor(() -> frame(drawer) && drawer.isDrawerOpen(Gravity.START));
        star(fav, "Customers");
        // Sales is a group row: clicking it lists its reports beneath it, so Sales by Region gets
        // a row to star.
        row(fav, "Sales").performClick();
        settle();
        star(fav, "Sales by Region");
        // Favourites fill slots in the order they were starred, Customers first.
        assertEquals(Arrays.asList("Customers", "Sales by Region", "+"), labels(grid).subList(0, 3));

        // A long click enters edit mode, shown by a red_500 tint on the slot image; a click there
        // then asks to remove instead of opening.
        grid.getChildAt(0).performLongClick();
        settle();
        assertEquals(fav.getResources().getColor(R.color.red_500), color(grid.getChildAt(0)));
        grid.getChildAt(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Remove Customers from favorites?", message(confirm));
        confirm.findViewById(R.id.positive).performClick();
        settle();
        // After removal one favourite is left and the rest shift left by one slot.
        assertEquals(1, FavoriteStore.getFavorites().size());
        assertEquals(Arrays.asList("Sales by Region", "+"), labels(grid).subList(0, 2));
        // The edit menu item ends edit mode, putting the tint back to colorPrimary, so a click
        // opens the report again.
        fav.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        settle();
        assertEquals(fav.getResources().getColor(R.color.colorPrimary), color(grid.getChildAt(0)));

        grid.getChildAt(0).performClick();
        assertReport(fav, "Sales by Region", 1);

        FAutoCompleteTextView search = (FAutoCompleteTextView) fav.findViewById(R.id.search);
        // AutoCompleteTextView shows its drop-down only for a focused view in a focused window,
        // hence requestFocus here and the earlier window-focus call.
        search.requestFocus();
        search.setText("Hours");
        waitFor(search::isPopupShowing);
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        assertEquals("Sales in Hours", list.getItemAtPosition(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertReport(fav, "Sales in Hours", 3);
    }

    @Test
    public void drawer() {
        // With the active flag set but no login, the activity starts with no menus and the drawer
        // list has no rows; the flag is cleared before the real login.
        PrefsManager.getInstance().setActive(true);
        FavoriteActivity noMenus = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView empty = (RecyclerView) noMenus.findViewById(R.id.nav_list);
        waitFor(() -> empty.getAdapter() != null);
        settle();
        assertEquals(0, empty.getChildCount());
        PrefsManager.getInstance().setActive(false);

        FavoriteActivity fav = loginAsDemo(FavoriteActivity.class);
        settle();
        RecyclerView nav = (RecyclerView) fav.findViewById(R.id.nav_list);
        assertEquals(Arrays.asList("Home", "Sales", "Customers", "Settings", "Help"), labels(nav));

        row(fav, "Sales").performClick();
        settle();
        assertEquals(Arrays.asList("Home", "Sales", "Sales by Region", "Sales in Hours", "Customers", "Settings", "Help"), labels(nav));
        // Clicking Sales again collapses it, restoring the top-level list.
        row(fav, "Sales").performClick();
        settle();
        assertEquals(Arrays.asList("Home", "Sales", "Customers", "Settings", "Help"), labels(nav));

        row(fav, "Sales").performClick();
        settle();
        // Starring a child row puts it in slot 0 and shows ic_favorite on its badge; starring
        // again removes it, and with no favourites left getFavorites returns null rather than an
        // empty list.
        star(fav, "Sales in Hours");
        RecyclerView grid = (RecyclerView) fav.findViewById(R.id.recycler_view);
        assertEquals("Sales in Hours", labels(grid).get(0));
        assertEquals(R.drawable.ic_favorite, shadowOf(((ImageView) row(fav, "Sales in Hours").findViewById(R.id.badge)).getDrawable()).getCreatedFromResId());
        star(fav, "Sales in Hours");
        assertEquals(EMPTY, labels(grid));
        assertNull(FavoriteStore.getFavorites());

        row(fav, "Settings").performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(fav).getNextStartedActivity().getComponent().getClassName());
        row(fav, "Help").performClick();
        Intent help = shadowOf(fav).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(fav.getString(R.string.about_url), help.getDataString());

        // The Home row's badge logs out: LoginActivity starts, the active flag is cleared and the
        // favourites screen finishes.
        row(fav, "Home").findViewById(R.id.badge).performClick();
        next(fav, LoginActivity.class);
        assertFalse(PrefsManager.getInstance().isActive());
        assertTrue(fav.isFinishing());
    }

    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text);
            // Only attached children are read, and text that is INVISIBLE or GONE counts as +.
            labels.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : "+");
        }
        return labels;
    }

    private static View row(FavoriteActivity fav, String label) {
        RecyclerView nav = (RecyclerView) fav.findViewById(R.id.nav_list);
        // A label not on screen gives index -1, for which getChildAt returns null.
        return nav.getChildAt(labels(nav).indexOf(label));
    }

    private static void star(FavoriteActivity fav, String label) {
        row(fav, label).findViewById(R.id.badge).performClick();
        settle();
    }

    private static boolean frame(View view) {
        // Advances the drawer's scroller, then moves the looper clock 16 ms, about one frame.
        view.computeScroll();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        return true;
    }

    private static int color(View slot) {
        // Reads the tint from the slot image's color filter, which must be a
        // PorterDuffColorFilter.
        return ((PorterDuffColorFilter) ((ImageView) slot.findViewById(R.id.image)).getColorFilter()).getColor();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    private static void assertReport(FavoriteActivity fav, String title, int id) {
        Intent intent = shadowOf(fav).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // getIntExtra defaults to 0, so an intent without an id fails for every expected id here.
        assertEquals(id, intent.getIntExtra("id", 0));
    }
}
