/*
 * Robolectric tests that log in as the demo user and open "Sales by Region" through the favourites
 * search box. They then check the rendered grid line by line after cell clicks, column hiding,
 * view-type switching, filtering, sorting, refresh and sub-report launches. openSalesByRegion
 * drives the search and waits for the first rows, and openDialog and pick work the options-menu
 * dialogs and their spinners. rows and text flatten the RecyclerView's children into "a | b"
 * strings that assertRows compares, polling until the screen settles.
 */
package net.galviza.raporpro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.galviza.raporpro.data.model.Param;
import net.galviza.raporpro.ui.favorite.FavoriteActivity;
import net.galviza.raporpro.ui.report.ReportActivity;
import net.galviza.support.view.FAutoCompleteTextView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ReportJobTest extends AppTestBase {

    // "Sales by Region" for 2024-01-01..2024-03-31: count, quantity and amount summed per region from data.json
    private static final String HEAD = "Region | Orders | Quantity | Amount | Sub reports";
    private static final String WEST = "West | 6 | 83 | 5,152.05 | +";
    private static final String SOUTH = "South | 5 | 159 | 5,139.35 | +";
    private static final String EAST = "East | 3 | 65 | 1,394.60 | +";
    private static final String NORTH = "North | 2 | 21 | 373.50 | +";

    @Test
    public void report() {
        FavoriteActivity fav = loginAsDemo(FavoriteActivity.class);
        // Sessions are expired before the report is opened, so the report only shows its rows if
        // the app recovers from the expired session without user action.
        server.expireSessions();
        ReportActivity report = openSalesByRegion(fav);
        assertRows(report, HEAD, WEST, SOUTH, EAST, NORTH);

        // Tapping an amount cell opens a dialog titled with that cell's text, sized to its content
        // rather than the full window width.
        find(report.findViewById(R.id.recycler_view), "5,152.05").performClick();
        settle();
        assertEquals("5,152.05", text(ShadowDialog.getLatestDialog().findViewById(R.id.title)));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, ShadowDialog.getLatestDialog().getWindow().getAttributes().width);

        // Tapping the "Region" header opens a column picker. Toggling "Orders" and confirming
        // removes that column from the header and from every row.
        find(report.findViewById(R.id.recycler_view), "Region").performClick();
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), "Orders").performClick();
        picker.findViewById(R.id.positive).performClick();
        settle();
        assertRows(report, "Region | Quantity | Amount | Sub reports", "West | 83 | 5,152.05 | +",
                "South | 159 | 5,139.35 | +", "East | 65 | 1,394.60 | +", "North | 21 | 373.50 | +");

        // In the other view type each list line is one cell, and text() flattens it into "label
        // value" pairs. That is why each row becomes one string here, and this layout also lists
        // Region Id and Orders.
        report.onOptionsItemSelected(new RoboMenuItem(R.id.action_view_type));
        assertRows(report, "Region Id 4 Region West Orders 6 Quantity 83 Amount 5,152.05 +",
                "Region Id 2 Region South Orders 5 Quantity 159 Amount 5,139.35 +",
                "Region Id 3 Region East Orders 3 Quantity 65 Amount 1,394.60 +",
                "Region Id 1 Region North Orders 2 Quantity 21 Amount 373.50 +");

        // Opens the sub report directly with Region set to East, so its first data row has to be
        // an East sale.
        ReportActivity.launch(report, "Region Sales", 2, 0, new ArrayList<>(Collections.singletonList(new Param("Region", "East"))));
        ReportActivity regionSales = next(report, ReportActivity.class);
        // More than two lines are needed so the header and at least one data row exist before
        // subList(0, 2) is taken.
        waitFor(() -> rows(regionSales).size() > 2);
        assertEquals(Arrays.asList("Date | Product | Customer | Quantity", "2024-02-04 | Juice | Elm Grocers | 8"),
                rows(regionSales).subList(0, 2));
    }

    @Test
    public void filter() {
        ReportActivity report = openSalesByRegion(loginAsDemo(FavoriteActivity.class));
        Dialog dialog = openDialog(report, R.id.action_filter, "SearchDialog");
        pick(dialog, R.id.spinner, 0);
        ((TextView) dialog.findViewById(R.id.text)).setText("15");
        dialog.findViewById(R.id.done).performClick();
        assertRows(report, HEAD, WEST, SOUTH);

        dialog = openDialog(report, R.id.action_filter, "SearchDialog");
        pick(dialog, R.id.spinner, 2);
        ((TextView) dialog.findViewById(R.id.text)).setText("5");
        dialog.findViewById(R.id.done).performClick();
        assertRows(report, HEAD, SOUTH);
        // The first row's sub-report button takes that row's region.
        ((RecyclerView) report.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(9).itemView.performClick();
        settle();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.content_layout)).getChildAt(0)).getChildAt(0).performClick();
        Intent[] opened = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the one-element array keeps
        // the intent found while polling for the assertion below.
        waitFor(() -> (opened[0] = shadowOf(report).getNextStartedActivity()) != null);
        assertEquals("South", ((Param) opened[0].getParcelableArrayListExtra("param").get(0)).getValue());
    }

    @Test
    public void sort() {
        ReportActivity report = openSalesByRegion(loginAsDemo(FavoriteActivity.class));
        // Spinner positions map to columns: 0 is Region, 2 is Quantity and 3 is Amount. Order 0
        // sorts ascending and order 1 descending. For example, column 3 ascending gives 373.50,
        // 1,394.60, 5,139.35, 5,152.05, which is North, East, South, West.
        sort(report, 0, 0);
        assertRows(report, HEAD, EAST, NORTH, SOUTH, WEST);
        sort(report, 0, 1);
        assertRows(report, HEAD, WEST, SOUTH, NORTH, EAST);
        sort(report, 3, 0);
        assertRows(report, HEAD, NORTH, EAST, SOUTH, WEST);
        sort(report, 2, 1);
        assertRows(report, HEAD, SOUTH, WEST, EAST, NORTH);

        // Refreshing brings back the order the rows first arrived in, so the sort is not kept
        // across a reload.
        report.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        assertRows(report, HEAD, WEST, SOUTH, EAST, NORTH);
    }

    private void sort(ReportActivity report, int column, int order) {
        Dialog dialog = openDialog(report, R.id.action_sort, "SortDialog");
        pick(dialog, R.id.columns, column);
        pick(dialog, R.id.order, order);
        dialog.findViewById(R.id.done).performClick();
    }

    private ReportActivity openSalesByRegion(FavoriteActivity fav) {
        FAutoCompleteTextView search = (FAutoCompleteTextView) fav.findViewById(R.id.search);
        waitFor(() -> search.getAdapter() != null);
        search.setText("Sales by");
        waitFor(() -> search.getAdapter().getCount() == 1);
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ReportActivity report = next(fav, ReportActivity.class);
        waitFor(() -> rows(report).size() > 1);
        return report;
    }

    /**
     * settle() lets the fragment transaction run before the dialog is looked up by its tag.
     * Without it, findFragmentByTag can return null.
     */
    private static Dialog openDialog(ReportActivity report, int action, String tag) {
        report.onOptionsItemSelected(new RoboMenuItem(action));
        settle();
        return ((DialogFragment) report.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void pick(Dialog dialog, int id, int position) {
        Spinner spinner = (Spinner) dialog.findViewById(id);
        spinner.setSelection(position);
        // The listener is called directly so the dialog takes the choice at once, rather than
        // waiting for the spinner to report the change itself.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /**
     * Polls until the rows match. If the wait ends with an AssertionError, the assertEquals that
     * follows fails with the expected and actual lists side by side.
     */
    private static void assertRows(Activity activity, String... expected) {
        List<String> want = Arrays.asList(expected);
        try {
            waitFor(() -> rows(activity).equals(want));
        } catch (AssertionError e) {
            assertEquals(want, rows(activity));
        }
    }

    // The list's cells grouped by the line they are drawn on; "+" stands for a sub-report button.
    private static List<String> rows(Activity activity) {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        // MIN_VALUE matches no real top, so the first cell always starts a new line.
        int top = Integer.MIN_VALUE;
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            // This relies on children being in layout order. Five cells at one top followed by
            // five at the next top give two strings, each with five parts joined by " | ".
            if (cell.getTop() == top) rows.set(rows.size() - 1, rows.get(rows.size() - 1) + " | " + text(cell));
            else rows.add(text(cell));
            top = cell.getTop();
        }
        return rows;
    }

    private static String text(View view) {
        // Hidden views add nothing. Views that are neither a TextView nor an ImageView are treated
        // as ViewGroups, and their children's texts are joined with spaces.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ImageView) return "+";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            text.append(" ").append(text(((ViewGroup) view).getChildAt(i)));
        // Collapsing runs of spaces removes the gaps that hidden children leave. For example,
        // children "Region", "" and "West" give " Region  West", which becomes "Region West".
        return text.toString().trim().replaceAll(" +", " ");
    }

    private static View find(View root, String text) {
        // Depth-first search that returns the first TextView whose whole text equals the argument,
        // or null if there is none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
