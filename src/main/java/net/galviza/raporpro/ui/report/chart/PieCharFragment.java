/*
 * Fragment that draws a pie chart from label and value strings passed as arguments, with menu
 * actions to share, print, toggle value labels and toggle the centre hole. newInstance stores the
 * title and both lists in a Bundle. onActivityCreated reads them back and calls setupChart for
 * styling, which then calls populateChart to turn the strings into entries. Reading happens after
 * onCreateView, so the inflated chart exists when it is configured.
 */
package net.galviza.raporpro.ui.report.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.base.BaseFragment;
import net.galviza.raporpro.util.ChartExporter;
import net.galviza.raporpro.util.ChartHelper;
import net.galviza.raporpro.util.FormatSettings;

public class PieCharFragment extends BaseFragment {

    @BindView(R.id.chart)
    PieChart mChart;
    private String title;
    private ArrayList<String> xValues;
    private ArrayList<String> yValues;

    /**
     * xVal holds the slice labels and yVal the numeric strings, paired by position.
     */
    public static PieCharFragment newInstance(String title, ArrayList<String> xVal, ArrayList<String> yVal) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putStringArrayList("x_val", xVal);
        bundle.putStringArrayList("y_val", yVal);

        PieCharFragment fragment = new PieCharFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the chart menu does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pie_chart, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readArguments();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_pie_chart, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                ChartExporter.share(mChart);
                break;
            case R.id.action_print:
                ChartExporter.print(mChart);
                break;
            case R.id.action_toggle_values:
                ChartHelper.toggleValues(mChart);
                break;
            case R.id.action_toggle_hole:
                ChartHelper.toggleHole(mChart);
                break;
        }
        // Returns the superclass result for every item, including the four handled above.
        return super.onOptionsItemSelected(item);
    }

    public void readArguments() {
        Bundle bundle = getArguments();
        // With no arguments nothing is read and the chart gets no data.
        if (bundle != null) {
            title = bundle.getString("title");
            xValues = bundle.getStringArrayList("x_val");
            yValues = bundle.getStringArrayList("y_val");
            setupChart();
        }
    }

    public void setupChart() {

        // Slices show their share of the total, and the PercentFormatter set in populateChart
        // formats them as percentages.
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.TRANSPARENT);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // The hole at 58 and the translucent ring at 61 leave a thin ring around the hole.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.animateXY(2000, 2000);
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        populateChart();
    }

    public void populateChart() {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        int len = yValues.size();
        for (int i = 0; i < len; i++) {
            // Commas are removed, so "1,250" becomes "1250" before normalizeNumber; an empty
            // result is skipped, and Float.valueOf throws if the text still isn't a number.
            String value = yValues.get(i).replaceAll(",", "");
            // Entries keep their original index i, so values "3", "", "5" give entries at indexes
            // 0 and 2, and each slice still pairs with the label at the same position in xValues.
            if (!TextUtils.isEmpty(value))
                yVals1.add(new BarEntry(Float.valueOf(FormatSettings.normalizeNumber(value)), i));
        }



        PieDataSet dataSet = new PieDataSet(yVals1, title);
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();
        // Five library palettes plus holo blue are joined into one list, and slices take colors
        // from it in order.
        addColors(colors, ColorTemplate.VORDIPLOM_COLORS);
        addColors(colors, ColorTemplate.JOYFUL_COLORS);
        addColors(colors, ColorTemplate.COLORFUL_COLORS);
        addColors(colors, ColorTemplate.LIBERTY_COLORS);
        addColors(colors, ColorTemplate.PASTEL_COLORS);
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        // Slice labels come from xValues, matched to each entry by its index.
        PieData data = new PieData(xValues, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        // Clears any highlighted slice before the new data is set.
        mChart.highlightValues(null);
        mChart.setData(data);
    }

    private void addColors(ArrayList<Integer> colors, int[] colorTemplate) {
        for (int c : colorTemplate) colors.add(c);
    }
}
