/*
 * Bottom-anchored dialog where the user picks a chart type, a column for the x axis or slice
 * titles, and a numeric column for values, then posts a chart request event. onCreateDialog
 * inflates the layout and binds the spinners and labels. onActivityCreated then reads the header
 * lists from the arguments and fills the three spinners, each with its own selection listener.
 * close sends the chartType, title, xIndex and yIndex fields as they stand at that moment.
 */
package net.galviza.raporpro.ui.report.param;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.galviza.raporpro.App;
import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.UiModels;
import net.galviza.raporpro.ui.base.BaseDialogFragment;
import net.galviza.raporpro.ui.report.chart.ChartType;
import net.galviza.support.dialog.ContentDialog;
import net.galviza.support.view.FTextView;

public class ChartParamDialog extends BaseDialogFragment {

    @BindView(R.id.sp_type)
    Spinner spType;
    @BindView(R.id.sp_x)
    Spinner spX;
    @BindView(R.id.sp_y)
    Spinner spY;
    @BindView(R.id.x)
    FTextView tvX;
    @BindView(R.id.y)
    FTextView tvY;

    /**
     * These headers fill the x spinner, and numericHeaders fills the y spinner.
     */
    ArrayList<String> headers;
    private ArrayList<String> numericHeaders;

    /**
     * close reads these fields. They are package-visible, and each spinner listener is given this
     * dialog. While unassigned, chartType is null and both indexes are 0.
     */
    ChartType chartType;
    String title;
    int xIndex;
    int yIndex;

    public static ChartParamDialog newInstance(ArrayList<String> headers, ArrayList<String> numericHeaders) {
        Bundle args = new Bundle();
        args.putStringArrayList("header", headers);
        args.putStringArrayList("numeric", numericHeaders);

        ChartParamDialog fragment = new ChartParamDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View view = View.inflate(getContext(), R.layout.dialog_chart_param, null);
        // Binding must happen here, before onActivityCreated, because readArguments fills the
        // bound spinners.
        ButterKnife.bind(this, view);
        return new ContentDialog.Builder(getContext())
            .setContentType(ContentDialog.Builder.CUSTOM_VIEW)
            .setCustomView(view)
            .setGravity(Gravity.BOTTOM)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            headers = bundle.getStringArrayList("header");
            numericHeaders = bundle.getStringArrayList("numeric");

            setupTypeSpinner();
            setupXSpinner();
            setupYSpinner();
        }
    }

    private void setupTypeSpinner() {
        // Labels follow ChartType declaration order, so a spinner position equals the type's
        // ordinal.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(),
            android.R.layout.simple_spinner_item, ChartType.getLabels(getContext()));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(dataAdapter);
        spType.setOnItemSelectedListener(new ChartTypeListener(this));
    }


    private void setupXSpinner() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(),
            android.R.layout.simple_spinner_item, headers);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spX.setAdapter(dataAdapter);
        spX.setOnItemSelectedListener(new ChartValueListener(this));
    }

    private void setupYSpinner() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(),
            android.R.layout.simple_spinner_item, numericHeaders);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spY.setAdapter(dataAdapter);
        spY.setOnItemSelectedListener(new ChartIndexListener(this));
    }

    /**
     * With showTitle true the captions read title and value, as for slices. Otherwise they name
     * the x and y axes.
     */
    void updateLabels(boolean showTitle) {
        if (showTitle) {
            tvX.setText(R.string.title);
            tvY.setText(R.string.value);
        } else {
            tvX.setText(R.string.x_axis);
            tvY.setText(R.string.y_axis);
        }
    }

    @OnClick(R.id.done)
    void close() {
        // Dismisses first, then posts the request through App.postEvent for whatever handles
        // ChartRequestEvent.
        dismiss();

        App.postEvent(new UiModels.ChartRequestEvent(
            chartType,
            title,
            xIndex,
            yIndex
        ));
    }

}
