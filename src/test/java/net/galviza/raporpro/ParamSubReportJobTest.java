/*
 * Covers the report parameter dialog and sub-reports. Changing the two dates and pressing done
 * finishes the report and opens it again with new parameters and new rows. Sub-reports opened from
 * a grid cell or a list icon take their parameter from that row, while the menu, which names no
 * row, asks through ReportParamDialog before opening. openReport keeps the ActivityController so
 * the test can pause and resume the report later.
 */
package net.galviza.raporpro;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.galviza.raporpro.data.model.Param;
import net.galviza.raporpro.ui.favorite.FavoriteActivity;
import net.galviza.raporpro.ui.report.ReportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ParamSubReportJobTest extends AppTestBase {

    private ActivityController<ReportActivity> openReport() {
        FavoriteActivity fav = loginAsDemo(FavoriteActivity.class);
        AutoCompleteTextView search = (AutoCompleteTextView) fav.findViewById(R.id.search);
        waitFor(() -> search.getAdapter() != null);
        assertEquals("Sales by Region", search.getAdapter().getItem(0));
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The intent is awaited by hand rather than with next, which would return only the
        // activity and not its controller.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(fav).getNextStartedActivity()) != null);
        ActivityController<ReportActivity> report = Robolectric.buildActivity(ReportActivity.class, intent[0]).setup();
        loaded(report.get());
        return report;
    }

    private static ReportActivity loaded(ReportActivity report) {
        RecyclerView list = (RecyclerView) report.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        settle();
        return report;
    }

    /**
     * Flattens the grid row by row into its cells' text; with five columns, index 5 is the first
     * data row's Region, and a cell with no value view, the sub-reports column, reads as +.
     */
    private static List<String> cells(ReportActivity report) {
        RecyclerView list = (RecyclerView) report.findViewById(R.id.recycler_view);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView value = list.getChildAt(i).findViewById(R.id.value);
            cells.add(value == null ? "+" : value.getText().toString());
        }
        return cells;
    }

    private static Dialog dialog(ReportActivity report, String tag) {
        return ((DialogFragment) report.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void pickDate(RecyclerView params, int position, int year, int month, int day) {
        params.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text).performClick();
        // The date field opens a DatePickerDialog, taken as the latest dialog; updateDate counts
        // months from 0.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void changedDatesReopenReportWithServerRows() {
        ReportActivity report = openReport().get();
        assertEquals("West", cells(report).get(5));
        shadowOf(report).clickMenuItem(R.id.action_param);
        settle();
        Dialog dialog = dialog(report, "ReportParamDialog");
        RecyclerView params = dialog.findViewById(R.id.recycler_view);
        // Month 3 is the fourth month and 5 the sixth; the field shows day.month.year with the
        // weekday, while the reopened intent carries year-month-day.
        pickDate(params, 0, 2024, 3, 1);
        pickDate(params, 1, 2024, 5, 30);
        EditText start = params.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text);
        assertEquals("01.04.2024 Monday", start.getText().toString());
        dialog.findViewById(R.id.done).performClick();
        ReportActivity reopened = loaded(next(report, ReportActivity.class));
        // A changed parameter finishes the old screen rather than stacking a new one on it.
        assertTrue(report.isFinishing());
        ArrayList<Param> sent = reopened.getIntent().getParcelableArrayListExtra("param");
        assertEquals("2024-04-01", sent.get(0).getValue());
        assertEquals("2024-06-30", sent.get(1).getValue());
        // The reopened report has the same columns but new rows in a new order, East first.
        assertEquals(Arrays.asList("Region", "Orders", "Quantity", "Amount", "Sub reports",
                "East", "7", "187", "9,087.20", "+", "South", "4", "119", "3,447.05", "+",
                "West", "4", "42", "955.60", "+", "North", "1", "27", "415.80", "+"), cells(reopened));
    }

    private static void choose(String name) {
        settle();
        // The chooser dialog's content_layout holds a RecyclerView of sub-report names as its
        // first child; the assertions require exactly one choice.
        RecyclerView items = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.content_layout)).getChildAt(0);
        assertEquals(1, items.getChildCount());
        assertEquals(name, ((TextView) items.getChildAt(0)).getText().toString());
        items.getChildAt(0).performClick();
    }

    private static Intent opened(ReportActivity from, String title, int id, String param, String value) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(title, intent[0].getStringExtra("title"));
        assertEquals(id, intent[0].getIntExtra("id", 0));
        ArrayList<Param> params = intent[0].getParcelableArrayListExtra("param");
        // Name and value are compared as one name=value string, so a failure shows both.
        assertEquals(param + "=" + value, params.get(0).getName() + "=" + params.get(0).getValue());
        return intent[0];
    }

    @Test
    public void subReportsTakeRowValuesOrAskForParams() {
        ActivityController<ReportActivity> controller = openReport();
        ReportActivity report = controller.get();
        RecyclerView grid = (RecyclerView) report.findViewById(R.id.recycler_view);
        // Adapter position 14 is 2*5+4, the sub-reports cell of the second data row, whose Region
        // is South.
        grid.findViewHolderForAdapterPosition(14).itemView.performClick();
        choose("Region Sales");
        opened(report, "Region Sales", 2, "Region", "South");
        // Back from the sub-report: the launch's scene transition holds the grid's layout until resume.
        controller.pause().resume();
        // The menu names no row: in the grid too it asks for the parameters that have no column.
        shadowOf(report).clickMenuItem(R.id.action_report);
        choose("Top Products");
        waitFor(() -> report.getSupportFragmentManager().findFragmentByTag("ReportParamDialog") != null);
        ((DialogFragment) report.getSupportFragmentManager().findFragmentByTag("ReportParamDialog")).dismiss();
        settle();

        // Switches the report to its other view type, where each row has an icon; scrolling makes
        // sure the holder at position 2 exists.
        shadowOf(report).clickMenuItem(R.id.action_view_type);
        settle();
        grid.scrollToPosition(2);
        settle();
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.icon).performClick();
        choose("Region Sales");
        // Position 2 in this view is the East row, so that row's own Region value is sent.
        opened(report, "Region Sales", 2, "Region", "East");

        shadowOf(report).clickMenuItem(R.id.action_report);
        choose("Top Products");
        waitFor(() -> report.getSupportFragmentManager().findFragmentByTag("ReportParamDialog") != null);
        settle();
        Dialog dialog = dialog(report, "ReportParamDialog");
        RecyclerView params = dialog.findViewById(R.id.recycler_view);
        // Top is the one parameter without a column, so it is the only field; its input class is
        // plain text.
        assertEquals(1, params.getChildCount());
        TextInputLayout top = (TextInputLayout) params.getChildAt(0);
        assertEquals("Top", top.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT, top.getEditText().getInputType() & InputType.TYPE_MASK_CLASS);
        top.getEditText().setText("2");
        dialog.findViewById(R.id.done).performClick();
        Intent intent = opened(report, "Top Products", 5, "Top", "2");
        // Unlike a parameter change, opening a sub-report leaves the current report running.
        assertFalse(report.isFinishing());
        // With Top set to 2 the sub-report lists two products.
        assertEquals(Arrays.asList("Product", "Quantity", "Amount", "Coffee", "83", "9,868.70", "Tea", "130", "5,525.00"),
                cells(loaded(Robolectric.buildActivity(ReportActivity.class, intent).setup().get())));
    }
}
