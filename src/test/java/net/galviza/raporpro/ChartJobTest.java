/*
 * Walks the chart flow end to end: after a demo login it opens Sales by Region from the search
 * box, builds a chart of each type with Region on x, checks labels and values, then toggles value
 * labels, shares and prints the bar chart. Last it opens Customers through ReportActivity.launch,
 * where the chart menu shows an alert leading to Settings instead of the chart dialog. PrintShadow
 * replaces PrintManager so printing can be observed.
 */
package net.galviza.raporpro;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.galviza.raporpro.data.model.Param;
import net.galviza.raporpro.ui.favorite.FavoriteActivity;
import net.galviza.raporpro.ui.report.ReportActivity;
import net.galviza.raporpro.ui.report.chart.ChartActivity;
import net.galviza.raporpro.ui.settings.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = ChartJobTest.PrintShadow.class)
public class ChartJobTest extends AppTestBase {

    private ReportActivity openReport(FavoriteActivity fav) {
        AutoCompleteTextView search = (AutoCompleteTextView) fav.findViewById(R.id.search);
        // The adapter is set asynchronously, so the test waits for it before reading item 0.
        waitFor(() -> search.getAdapter() != null);
        assertEquals("Sales by Region", search.getAdapter().getItem(0));
        // The click listener is called directly with position 0, without opening the drop-down.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        return loaded(next(fav, ReportActivity.class));
    }

    private static ReportActivity loaded(ReportActivity report) {
        RecyclerView list = (RecyclerView) report.findViewById(R.id.recycler_view);
        // A report counts as loaded once its list has an adapter; settle then lets the rows lay
        // out.
        waitFor(() -> list.getAdapter() != null);
        settle();
        return report;
    }

    private static void select(Dialog dialog, int spinner, String item) {
        Spinner sp = dialog.findViewById(spinner);
        int position = -1;
        // When a label repeats the last match wins; when none matches, position stays -1.
        for (int i = 0; i < sp.getCount(); i++) if (item.equals(sp.getItemAtPosition(i))) position = i;
        sp.setSelection(position);
        // The listener is called by hand so the dialog takes the choice now, not after a later
        // layout pass.
        sp.getOnItemSelectedListener().onItemSelected(sp, sp.getSelectedView(), position, position);
    }

    private ChartActivity chart(ReportActivity report, String type, String y) {
        shadowOf(report).clickMenuItem(R.id.action_chart);
        settle();
        // The chart menu item shows a dialog fragment tagged ChartParamDialog; the settle above
        // lets the fragment transaction run before it is looked up.
        Dialog dialog = ((DialogFragment) report.getSupportFragmentManager().findFragmentByTag("ChartParamDialog")).getDialog();
        select(dialog, R.id.sp_type, type);
        select(dialog, R.id.sp_x, "Region");
        select(dialog, R.id.sp_y, y);
        dialog.findViewById(R.id.done).performClick();
        ChartActivity chart = next(report, ChartActivity.class);
        settle();
        return chart;
    }

    @SuppressWarnings("unchecked")
    private static ChartData<? extends IDataSet> data(ChartActivity chart) {
        return ((Chart<ChartData<? extends IDataSet>>) chart.findViewById(R.id.chart)).getData();
    }

    private static List<Float> values(ChartData<? extends IDataSet> data) {
        // Only the first data set is read; getVal gives each entry's y value in entry order.
        IDataSet set = data.getDataSets().get(0);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) values.add(set.getEntryForIndex(i).getVal());
        return values;
    }

    @Test
    public void chartsShowChosenColumnsTogglesShareAndPrint() {
        FavoriteActivity fav = loginAsDemo(FavoriteActivity.class);
        ReportActivity report = openReport(fav);
        ChartActivity chart = null;
        for (String type : new String[]{"Pie", "Line", "Cubic line", "Bar"}) {
            // Each round builds a new ChartActivity from the same report; the type is the
            // assertion message, so a failure names the chart type.
            ChartData<? extends IDataSet> data = data(chart = chart(report, type, "Amount"));
            assertEquals(Arrays.asList("West", "South", "East", "North"), data.getXVals());
            assertEquals(type, Arrays.asList(5152.05f, 5139.35f, 1394.6f, 373.5f), values(data));
        }
        // This pie chart is not stored, so chart still holds the Bar chart from the last round,
        // which the following steps use.
        assertEquals(Arrays.asList(6f, 5f, 3f, 2f), values(data(chart(report, "Pie", "Orders"))));
        IDataSet bars = data(chart).getDataSets().get(0);
        assertTrue(bars.isDrawValuesEnabled());
        shadowOf(chart).clickMenuItem(R.id.action_toggle_values);
        assertFalse(bars.isDrawValuesEnabled());
        shadowOf(chart).clickMenuItem(R.id.action_share);
        // Sharing starts a chooser wrapping the ACTION_SEND intent under EXTRA_INTENT; its stream
        // Uri points at the PNG written to the cache, which must be non-empty.
        Intent share = shadowOf(chart).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
        shadowOf(chart).clickMenuItem(R.id.action_print);
        assertEquals("chart", PrintShadow.job);

        // Launched from the favourites screen directly, with title Customers, id 4 and one Region
        // parameter whose value is empty.
        ReportActivity.launch(fav, "Customers", 4, 0, new ArrayList<>(Arrays.asList(new Param("Region", ""))));
        ReportActivity customers = loaded(next(fav, ReportActivity.class));
        shadowOf(customers).clickMenuItem(R.id.action_chart);
        settle();
        // No chart dialog is added for this report; the latest dialog is the alert, whose positive
        // button reads Settings and opens SettingsActivity.
        assertNull(customers.getSupportFragmentManager().findFragmentByTag("ChartParamDialog"));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Settings", ((TextView) alert.findViewById(R.id.positive)).getText().toString());
        alert.findViewById(R.id.positive).performClick();
        next(customers, SettingsActivity.class);
    }

    // Robolectric has no print manager shadow; this one records the job PrintHelper hands over.
    @Implements(PrintManager.class)
    public static class PrintShadow {
        /**
         * Static so the test can read it after the menu click; nothing shown clears it, so it
         * keeps the last name across tests in this class.
         */
        static String job;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            job = name;
            return null;
        }
    }
}
