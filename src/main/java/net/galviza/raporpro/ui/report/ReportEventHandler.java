package net.galviza.raporpro.ui.report;

import android.text.TextUtils;

import net.galviza.raporpro.ui.UiModels.ChartRequestEvent;
import net.galviza.raporpro.ui.UiModels.ReportFilterEvent;
import net.galviza.raporpro.ui.UiModels.SettingsChangedEvent;
import net.galviza.raporpro.ui.UiModels.SortChangedEvent;
import net.galviza.raporpro.ui.UiModels.NameCount;
import net.galviza.raporpro.ui.report.chart.ChartActivity;
import net.galviza.raporpro.util.ReportUtils;

import rx.functions.Action1;

/**
 * Handles the events posted to the event bus for the report screen.
 */
class ReportEventHandler implements Action1<Object> {

    final ReportActivity activity;

    ReportEventHandler(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        // A settings change reloads the report, or only rebuilds it when offline.
        if (event instanceof SettingsChangedEvent)
            activity.loadData();
        else if (event instanceof ChartRequestEvent) {
            // The dialog's indexes count visible columns; the full lines also hold hidden ones.
            final int xColumn = activity.headerValues.indexOf(activity.visibleHeaderNames.get(((ChartRequestEvent) event).getXIndex()));
            final int yColumn = activity.headerValues.indexOf(activity.visibleHeaderNames.get(((ChartRequestEvent) event).getYIndex()));
            // Chart values come from the full report lines, not the filtered or sorted rows.
            ChartActivity.start(activity, activity.title, ((ChartRequestEvent) event).getChart(),
                    ((ChartRequestEvent) event).getLabel(),
                    ReportUtils.getColumn(activity.report.getLine(), xColumn),
                    ReportUtils.getColumn(activity.report.getLine(), yColumn));
        } else if (event instanceof NameCount) {
            // In the grid, with a span of 5 (4 columns plus footer), position 14 gives 14 / 5 - 1
            // = row 1. The subtracted 1 is the header row. In cards the position is already the
            // row index.
            int selectedPosition = ((NameCount) event).getPosition();
            // In the grid the adapter position is turned into a row index
            activity.openSubReport(activity.report.getSubReport()
                            .get(activity.subReportNames.indexOf(((NameCount) event).getName())),
                    activity.viewType == ReportAdapter.GRID_VISIBLE ?
                            (selectedPosition / (activity.hasSubReports() ? activity.columnCount + 1 : activity.columnCount)) - 1 : selectedPosition);
        } else if (event instanceof ReportFilterEvent) {
            // Filtering resets the chosen columns and rebuilds the rows
            String column = ((ReportFilterEvent) event).getColumn();
            String text = ((ReportFilterEvent) event).getText();
            // An empty text is ignored. Filtering always starts from the full lines, so filters do
            // not stack.
            if (!TextUtils.isEmpty(text)) {
                activity.columnsChosen = false;
                activity.rows = ReportUtils.filterRows(activity.report.getLine(),
                        activity.headerValues, column, text);
                activity.fetchRows();
            }
        } else if (event instanceof SortChangedEvent) {
            String column = ((SortChangedEvent) event).getColumn();
            // Sorts rows in place and compares numerically only for columns still in
            // numericColumnNames. The event carries ascending; sortRows takes descending.
            ReportUtils.sortRows(activity.rows, activity.headerValues, column,
                    !((SortChangedEvent) event).isAscending(), activity.numericColumnNames.contains(column));
            activity.fetchRows();
        }
    }
}
