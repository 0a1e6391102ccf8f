/*
 * Robolectric test of the settings screen and its effect on open reports. It opens the first
 * report from the favourites search and checks which columns count as numeric. It also builds a
 * second ReportActivity from the same intent and destroys it. Changing a separator in settings
 * stores it, updates the row text and makes the live report load a new Report object, while the
 * destroyed copy keeps its old one. The endpoint row opens the login screen, and the version row
 * opens the store listing.
 */
package net.galviza.raporpro.ui.report;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import net.galviza.raporpro.AppTestBase;
import net.galviza.raporpro.R;
import net.galviza.raporpro.data.model.Report;
import net.galviza.raporpro.ui.favorite.FavoriteActivity;
import net.galviza.raporpro.ui.login.LoginActivity;
import net.galviza.raporpro.ui.settings.SettingsActivity;
import net.galviza.raporpro.util.FormatSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class SettingsJobTest extends AppTestBase {

    private static String text(SettingsActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private static void enter(SettingsActivity settings, int row, String value) {
        settings.findViewById(row).performClick();
        settle();
        // Confirming the value typed into the dialog's first content child is what stores the new
        // separator.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.content_layout)).getChildAt(0)).setText(value);
        dialog.findViewById(R.id.positive).performClick();
        settle();
    }

    private static void assertReloads(ReportActivity report, Runnable change) {
        Report before = report.report;
        change.run();
        // Reference comparison means the change must replace the Report object, not just edit it.
        // settle() then lets the redrawn views catch up.
        waitFor(() -> report.report != before);
        settle();
    }

    @Test
    public void separatorsAreStoredAndReloadTheReportEndpointAndVersionRowsOpenScreens() {
        FavoriteActivity fav = loginAsDemo(FavoriteActivity.class);
        AutoCompleteTextView search = (AutoCompleteTextView) fav.findViewById(R.id.search);
        waitFor(() -> search.getAdapter() != null);
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ReportActivity report = next(fav, ReportActivity.class);
        waitFor(() -> report.report != null);
        settle();
        assertEquals(Arrays.asList("Orders", "Quantity", "Amount"), report.numericColumnNames);
        ActivityController<ReportActivity> closed = Robolectric.buildActivity(ReportActivity.class, report.getIntent()).setup();
        waitFor(() -> closed.get().report != null);
        // The destroyed activity's report is kept so the test can later check that settings
        // changes do not touch it.
        Report kept = closed.destroy().get().report;

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(server.getEndpoint(), text(settings, R.id.endpoint));
        assertEquals(".", text(settings, R.id.separator_decimal));
        assertEquals(",", text(settings, R.id.separator_group));
        assertEquals("Version 1.0.8", text(settings, R.id.version));

        assertReloads(report, () -> enter(settings, R.id.group_layout, "'"));
        assertEquals("'", FormatSettings.getGroup());
        assertEquals("'", text(settings, R.id.separator_group));
        assertEquals(Arrays.asList("Orders", "Quantity"), report.numericColumnNames);
        // The destroyed copy still holds the same object, so only live reports reload.
        assertSame(kept, closed.get().report);

        assertReloads(report, () -> enter(settings, R.id.decimal_layout, ","));
        assertEquals(",", FormatSettings.getDecimal());
        // After the decimal separator becomes ",", the group separator reads "." instead of the
        // earlier "'".
        assertEquals(".", FormatSettings.getGroup());
        assertEquals(",", text(settings, R.id.separator_decimal));
        assertReloads(report, () -> enter(settings, R.id.group_layout, " "));
        assertEquals(" ", FormatSettings.getGroup());

        settings.findViewById(R.id.endpoint_layout).performClick();
        // The endpoint row opens the login screen rather than editing the value in place.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settle();
        settings.findViewById(R.id.version_layout).performClick();
        settle();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The version row opens the app's store page through an ACTION_VIEW intent on a market
        // URI.
        assertEquals("market://details?id=net.galviza.raporpro", store.getDataString());
    }
}
