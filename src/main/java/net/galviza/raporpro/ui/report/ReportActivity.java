/*
 * Shows a server report either as a grid (view type 0), with a header row and one row of cells per
 * line, or as cards (view type 1), with one card per line. The extras from launch are read by
 * loadExtras, which calls loadData. ReportSubscriber takes the server answer, stores report and
 * rows, and calls fetchRows, whose task result goes to ReportCallback. Search, sort, chart,
 * settings and sub report choices come back as event-bus events for ReportEventHandler, which
 * edits rows or columnsChosen and calls fetchRows again. buildItems rebuilds the whole item list
 * from report, rows and the column state, and refreshAdapter hands that list to the RecyclerView.
 */
package net.galviza.raporpro.ui.report;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import net.galviza.raporpro.R;
import net.galviza.raporpro.data.remote.ApiManager;
import net.galviza.raporpro.data.model.Header;
import net.galviza.raporpro.data.model.Param;
import net.galviza.raporpro.data.model.Report;
import net.galviza.raporpro.data.model.SubReport;
import net.galviza.raporpro.ui.base.BaseListActivity;
import net.galviza.raporpro.ui.report.param.ChartParamDialog;
import net.galviza.raporpro.ui.report.param.ReportParamDialog;
import net.galviza.raporpro.ui.report.search.SearchDialog;
import net.galviza.raporpro.ui.report.sort.SortDialog;
import net.galviza.raporpro.util.FormatSettings;
import net.galviza.raporpro.util.ReportUtils;
import net.galviza.raporpro.util.SystemUtils;
import net.galviza.support.app.BaseApplication;
import net.galviza.support.util.EventBus;
import net.galviza.support.util.IntentHelper;
import net.galviza.support.dialog.ContentDialog;
import net.galviza.support.dialog.DialogFactory;
import net.galviza.support.logging.Logger;
import net.galviza.support.model.Tagged;
import net.galviza.support.util2.IntArrays;
import net.galviza.support.util2.RxUtils;
import net.galviza.support.util2.Validators;

import rx.Single;
import rx.Subscription;

/**
 * Report Activity listing the report data and optionally the sub reports.
 */
public class ReportActivity extends BaseListActivity implements ContentDialog.MultiChoiceCallback {

    /**
     * Server id of the report, sent with params to ApiManager.getReport and passed to the
     * parameter dialog.
     */
    private int reportId;
    /**
     * Parameters sent with the report request; when empty, the parameter menu item is hidden and
     * ignores clicks.
     */
    private ArrayList<Param> params;
    /**
     * Column names picked in the multi-choice dialog; while columnsChosen is true, header and row
     * cells follow this order.
     */
    private CharSequence[] columnChoices;
    /**
     * Indexes handed to the adapter: after a default build, 0 to columnCount - 1 counted among
     * shown columns; after onMultiChoice, the dialog's selected indexes.
     */
    private int[] visibleColumns;
    /**
     * 0 builds the grid and 1 builds cards; any other value builds no items.
     */
    int viewType;
    String title;

    /**
     * Last successful server report; while it is null, hasNoData is true.
     */
    Report report;
    /**
     * Lines the grid shows after filtering and sorting; a filter replaces the list, a sort
     * reorders it.
     */
    ArrayList<ArrayList<String>> rows;
    /**
     * Flat adapter list: in the grid, the header cells come first, then each row's cells, and each
     * row ends with a footer cell when there are sub reports.
     */
    private ArrayList<Tagged> items;
    /**
     * Names of all sub reports in server order; the event handler finds the chosen SubReport with
     * indexOf, so a repeated name always resolves to its first entry.
     */
    ArrayList<String> subReportNames;
    private ArrayList<String> listSubReportNames;
    private ArrayList<String> otherSubReportNames;
    /**
     * Every header value, hidden ones included, in header order, so an index here is also a cell
     * index in a full line.
     */
    ArrayList<String> headerValues;
    /**
     * All shown column names, including those past columnCount; these feed the search, sort and
     * chart dialogs.
     */
    ArrayList<String> visibleHeaderNames;
    /**
     * Shown columns whose every cell passes SystemUtils.isNumericFormat; when empty, the chart
     * menu only shows the number format alert.
     */
    ArrayList<String> numericColumnNames;
    /**
     * Cells per grid row without the footer: 4 in portrait and 6 in landscape, lowered to the
     * count of shown columns, or set to the count of chosen columns.
     */
    int columnCount = 4;
    /**
     * Set after the user picks columns, so a rotation keeps the choice; a filter or a new intent
     * clears it.
     */
    boolean columnsChosen = false;
    private ReportAdapter reportAdapter;
    /**
     * Made in onCreate and released in onDestroy.
     */
    private Subscription eventSubscription;

    /**
     * Everything travels as extras so that loadExtras can read it back, both in onCreate and in
     * onNewIntent.
     */
    public static void launch(Context context, String title, int reportId, int type, ArrayList<Param> params) {
        Intent intent = new Intent(context, ReportActivity.class)
                .putExtra("title", title)
                .putExtra("id", reportId)
                .putExtra("type", type)
                .putExtra("param", params);
        IntentHelper.newBuilder(context).setIntent(intent).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        loadExtras();
        subscribeEvents();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem viewTypeItem = menu.findItem(R.id.action_view_type);
        setViewTypeTitle(viewTypeItem);
        // The menu lists only sub reports whose type is not 0; the type 0 ones are reached from
        // the grid footer and the card icon.
        menu.findItem(R.id.action_report).setVisible(!Validators.isEmpty(otherSubReportNames));
        menu.findItem(R.id.action_param).setVisible(!Validators.isEmpty(params));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // Offline, this only rebuilds from the report already held.
                loadData();
                handled = super.onOptionsItemSelected(item);
                break;
            case R.id.action_filter:
                // Search, sort, chart and view type need a report with lines; without one the item
                // is returned as not handled.
                if (!hasNoData()) {
                    SearchDialog.newInstance(visibleHeaderNames).show(getSupportFragmentManager());
                    handled = super.onOptionsItemSelected(item);
                } else handled = false;
                break;
            case R.id.action_chart:
                if (!hasNoData()) {
                    if (Validators.isEmpty(numericColumnNames)) {
                        // Without numeric columns no chart can be drawn, so the alert shows the
                        // current group and decimal separators, and its OK button opens settings
                        // through SettingsClickListener.
                        DialogFactory.createWithText(this,
                                getString(R.string.alert_number_format_title),
                                getString(R.string.alert_number_format_message,
                                        FormatSettings.getGroup(), FormatSettings.getDecimal()),
                                R.string.alert_number_format_ok, R.string.alert_number_format_cancel,
                                new SettingsClickListener(this), null, true).show();
                        handled = false;
                    } else {
                        // The dialog answers with indexes into visibleHeaderNames; the event
                        // handler maps them to full line columns through headerValues.
                        ChartParamDialog.newInstance(visibleHeaderNames, numericColumnNames).show(getSupportFragmentManager());
                        handled = super.onOptionsItemSelected(item);
                    }
                } else handled = false;
                break;
            case R.id.action_view_type:
                if (!hasNoData()) {
                    showLoading();
                    // Any non-zero type becomes 0, so a type outside 0 and 1 lands on the grid.
                    viewType = viewType != 0 ? 0 : 1;
                    setViewTypeTitle(item);
                    fetchRows();
                    handled = super.onOptionsItemSelected(item);
                } else handled = false;
                break;
            case R.id.action_report:
                if (!Validators.isEmpty(otherSubReportNames)) {
                    // A pick posts a NameCount with position 0, which the event handler turns into
                    // row -1 in the grid and card 0 in the card view.
                    ReportDialogs.showSingleChoice(this,
                            R.string.report_list, otherSubReportNames, new ReportItemListener(this));
                    handled = super.onOptionsItemSelected(item);
                } else handled = false;
                break;
            case R.id.action_param:
                if (!Validators.isEmpty(params)) {
                    ReportParamDialog.newInstance(title, reportId, params, viewType, true).show(getSupportFragmentManager());
                    handled = super.onOptionsItemSelected(item);
                } else handled = false;
                break;
            case R.id.action_sort:
                if (!hasNoData()) {
                    SortDialog.newInstance(visibleHeaderNames).show(getSupportFragmentManager());
                    handled = super.onOptionsItemSelected(item);
                } else handled = false;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, loadExtras would read the first launch's extras again.
        setIntent(intent);
        Logger.error(getClass().getSimpleName() + " newIntent");
        // The new report starts with its own columns, as a new screen would.
        columnsChosen = false;
        columnCount = 4;
        loadExtras();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A user's column choice survives rotation; otherwise the count follows the orientation
        // and the items are rebuilt here on the main thread.
        if (!columnsChosen) {
            // Orientations other than portrait and landscape leave columnCount unchanged.
            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    columnCount = 4;
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    columnCount = 6;
                    break;
            }
            buildItems();
        }
        // refreshAdapter also sets a fresh layout manager, so the span matches the new count.
        refreshAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        int spanCount;
        // One grid cell per column plus one for the footer; for example, 4 columns with sub
        // reports give 5 cells per row, while each card takes a full row.
        if (viewType == 0)
            spanCount = hasSubReports() ? columnCount + 1 : columnCount;
        else spanCount = 1;
        return new GridLayoutManager(BaseApplication.getAppContext(), spanCount, GridLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Cards get no decoration; the grid keeps the base one.
        return viewType == 0 ? super.getItemDecoration() : null;
    }

    /**
     * @return Whether the report has no data.
     */
    @Override
    public boolean hasNoData() {
        // A report with headers but no lines still counts as no data.
        return report == null || Validators.isEmpty(report.getLine());
    }

    /**
     * @return Whether the report has sub report.
     */
    final boolean hasSubReports() {
        return report != null && !Validators.isEmpty(report.getSubReport());
    }

    /**
     * @param subReport The sub report.
     * @return Whether the sub report has parameters or not.
     */
    private boolean hasParams(SubReport subReport) {
        return !Validators.isEmpty(subReport.getParams());
    }

    private void setViewTypeTitle(MenuItem item) {
        item.setTitle(viewType == 1 ?
                getString(R.string.view_type_list) : getString(R.string.view_type_card));
    }

    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is read and no request is made.
        if (bundle != null) {
            title = bundle.getString("title");
            params = bundle.getParcelableArrayList("param");
            // A missing int reads as 0, so a launch without a type opens the grid.
            reportId = bundle.getInt("id");
            viewType = bundle.getInt("type");
            setTitle(title);
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed report screen must not answer the events of the screens still open.
        RxUtils.unsubscribe(eventSubscription);
    }

    private void subscribeEvents() {
        eventSubscription = EventBus.getInstance().observe().compose(RxUtils.ioToMainTransformer()).subscribe(
                new ReportEventHandler(this));
    }

    final void loadData() {
        // Offline, the request is skipped and the items are rebuilt from whatever report is held,
        // which is null on a first offline launch.
        if (isNetworkAvailable()) {
            showLoading();
            // ReportSubscriber stores the report and rows, or shows the server's message.
            ApiManager.getInstance().getReport(reportId, params).compose(
                    RxUtils.ioToMainTransformer()).subscribe(new ReportSubscriber(this));
        } else fetchRows();
    }

    /**
     * Iterates through the received report entries and update the list items accordingly.
     */
    @SuppressWarnings("unchecked")
    protected void buildItems() {
        // Without a report, the previous items stay as they are.
        if (report != null) {
            items = new ArrayList<>();
            collectSubReports();
            // The grid case uses the adapter code GRID_VISIBLE, which equals the grid view type 0.
            switch (viewType) {
                case ReportAdapter.GRID_VISIBLE:
                    addHeaderItems();
                    addRowItems();
                    break;
                case 1:
                    // Cards read the report's full lines rather than rows, so filtering and
                    // sorting change only the grid.
                    for (ArrayList<String> row : report.getLine())
                        items.add(new Tagged(row, ReportAdapter.CARD_VISIBLE));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Update the adapter items.
     */
    @SuppressWarnings("unchecked")
    protected void refreshAdapter() {
        if (hasNoData()) showEmpty();
        else {
            showContent();
            hideLoading();
            // The span follows the view type, the columns and the sub report column of this build.
            mRecyclerView.setLayoutManager(getLayoutManager());
            // The adapter is made once, with this activity as its multi-choice callback; later
            // builds pass their new lists through update.
            if (mRecyclerView.getAdapter() == null) {
                reportAdapter = new ReportAdapter(BaseApplication.getAppContext(), items,
                        visibleHeaderNames, report.getHeader(), visibleColumns, this, listSubReportNames);
                mRecyclerView.setAdapter(reportAdapter);
            } else reportAdapter.update(items, visibleHeaderNames,
                    report.getHeader(), visibleColumns, listSubReportNames);
        }
    }

    /**
     * Collects the {@link SubReport} names, split by their report type.
     */
    private void collectSubReports() {
        // The three name lists are rebuilt on every build and stay empty without sub reports. All
        // three keep the server's order.
        subReportNames = new ArrayList<>();
        listSubReportNames = new ArrayList<>();
        otherSubReportNames = new ArrayList<>();
        if (hasSubReports()) {
            for (SubReport subReport : report.getSubReport()) {
                // Type 0 names go to the footer and card dialogs; every other type goes to the
                // menu.
                if (subReport.getReportType() == 0)
                    listSubReportNames.add(subReport.getName());
                else otherSubReportNames.add(subReport.getName());
                subReportNames.add(subReport.getName());
            }
        }
    }

    /**
     * Add the header items.
     */
    private void addHeaderItems() {
        if (!Validators.isEmpty(report.getHeader())) {
            // After a column choice, the header cells are the chosen names, while
            // visibleHeaderNames, headerValues and visibleColumns keep the values from the last
            // default build.
            if (columnsChosen) {
                for (CharSequence columnName : columnChoices)
                    items.add(new Tagged(columnName, ReportAdapter.GRID_VISIBLE));
            } else {
                // Example: 7 headers with 2 hidden give 5 shown columns, so a landscape count of 6
                // drops to 5 and stays there until a rotation or a new intent resets it.
                int visibleCount = report.getHeader().size() - ReportUtils.countHiddenColumns(report.getHeader());
                columnCount = columnCount > visibleCount ? visibleCount : columnCount;
                ArrayList<Integer> visibleColumns = new ArrayList<>();
                visibleHeaderNames = new ArrayList<>();
                headerValues = new ArrayList<>();
                int visibleItem = 0;
                // Only the first columnCount shown headers become cells, but every shown header
                // enters visibleHeaderNames and every header enters headerValues.
                for (Header header : report.getHeader()) {
                    headerValues.add(header.getValue());
                    if (header.isShowColumn()) {
                        if (visibleItem < columnCount) {
                            items.add(new Tagged(header.getValue(), ReportAdapter.GRID_VISIBLE));
                            // These count shown columns, not header positions.
                            visibleColumns.add(visibleItem);
                            visibleItem++;
                        }
                        visibleHeaderNames.add(header.getValue());
                    }
                }
                this.visibleColumns = IntArrays.toIntArray(visibleColumns);
            }
            // This header cell fills the extra span column added by getLayoutManager.
            addSubReportFooter();
        }
    }

    /**
     * Add the row items.
     */
    @SuppressWarnings("unchecked")
    private void addRowItems() {
        if (!hasNoData()) {
            if (columnsChosen) {
                for (ArrayList<String> row : rows)
                    for (int i = 0; i < columnCount; i++) {
                        // Each chosen name is looked up in headerValues to pick the cell from the
                        // full line; with repeated header names, the first match wins.
                        items.add(new Tagged(
                                row.get(headerValues.indexOf(columnChoices[i].toString())),
                                ReportAdapter.LIST_VISIBLE));
                        addRowFooter(i);
                    }
            } else {
                // Starts with every shown column and drops any column that has a non-numeric cell
                // in any row, including columns past columnCount.
                numericColumnNames = (ArrayList) visibleHeaderNames.clone();
                for (ArrayList<String> row : rows) {
                    // Cells are walked by header index, so each row needs at least as many cells
                    // as there are headers, or get throws.
                    int rowSize = report.getHeader().size();
                    int visibleItem = 0;
                    for (int i = 0; i < rowSize; i++) {
                        if (report.getHeader().get(i).isShowColumn()) {
                            if (visibleItem < columnCount) {
                                items.add(new Tagged(row.get(i),
                                        ReportAdapter.LIST_VISIBLE));
                                // visibleItem rather than i is passed, so the footer follows the
                                // last shown cell.
                                addRowFooter(visibleItem);
                                visibleItem++;
                            }
                            // A column with any non numeric value is not offered for charts
                            if (!SystemUtils.isNumericFormat(row.get(i)))
                                numericColumnNames.remove(report.getHeader().get(i).getValue());
                        }
                    }
                }
                Logger.error("Visible Columns: " + visibleHeaderNames.toString());
                Logger.error("Numeric Columns: " + numericColumnNames.toString());
            }
        }
    }

    /**
     * Add the footer item for the sub reports.
     */
    private void addSubReportFooter() {
        // Only the header row's footer is added here; each data row's footer comes from
        // addRowFooter.
        if (hasSubReports())
            items.add(new Tagged(getString(R.string.sub_report), ReportAdapter.GRID_VISIBLE));
    }

    /**
     * Adds the row footer item after the last column of a row.
     *
     * @param position The column index in the current row.
     */
    private void addRowFooter(int position) {
        // Position is always below columnCount, so this adds one footer per row, right after the
        // cell at columnCount - 1 (with 4 columns, after the fourth cell); the footer holds the
        // whole sub report list.
        if (hasSubReports() && position % columnCount == columnCount - 1)
            items.add(new Tagged(report.getSubReport(), ReportAdapter.SUB_REPORT_VISIBLE));
    }

    /**
     * @param subReport The sub report to open.
     * @param position  The index of the clicked row among the shown rows.
     */
    @SuppressWarnings("unchecked")
    void openSubReport(SubReport subReport, int position) {
        // Each parameter takes its value from the clicked row's cell in the parameter's column.
        // The grid shows the filtered and sorted rows, the cards the report's lines. From the menu
        // the grid gives row -1, which names no row.
        if (viewType == ReportAdapter.GRID_VISIBLE && position >= 0) position = report.getLine().indexOf(rows.get(position));
        // In the grid, the event handler sends adapter position / span - 1; with a span of 5, a
        // footer at position 9 gives shown row 0, and indexOf maps that to the first report line
        // equal to it.
        ArrayList<Param> actualParams = new ArrayList<>();
        boolean validRequired = false;
        if (hasParams(subReport))
            for (Param param : subReport.getParams()) {
                // A parameter with no column marks the request for ReportParamDialog instead of a
                // direct launch.
                if (TextUtils.isEmpty(param.getColumn())) validRequired = true;
                actualParams.add(new Param(param.getName(), ReportUtils.getCell(report, param.getColumn(), position)));
            }
        if (validRequired)
            ReportParamDialog.newInstance(subReport.getName(), subReport.getId(), actualParams, subReport.getViewType(), false).show(getSupportFragmentManager());
        else launch(this, subReport.getName(), subReport.getId(), subReport.getViewType(), actualParams);
    }

    @Override
    public void onMultiChoice(ContentDialog dialog, int[] which, CharSequence[] choices) {
        // An empty selection keeps the current columns.
        if (!Validators.isEmpty(which)) {
            columnsChosen = true;
            visibleColumns = which;
            columnChoices = choices;
            // The chosen count becomes the row width, so the span becomes choices.length plus the
            // footer.
            columnCount = choices.length;
            fetchRows();
        }
    }

    /**
     * Runs the task that rebuilds the list items from the current rows.
     */
    final void fetchRows() {
        // ReportTask runs through RxUtils.ioToMainSingleTransformer and its result goes to
        // ReportCallback; filters, sorts, view type changes and server answers all end here.
        Single.fromCallable(new ReportTask(this)).compose(RxUtils.ioToMainSingleTransformer()).subscribe(new ReportCallback(this));
    }
}
