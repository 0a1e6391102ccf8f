/*
 * Draws the y values as a black dashed line with small solid circles over dashed horizontal grid
 * lines. newInstance stores the title and two lists as arguments; onActivityCreated calls
 * loadArguments, then setupChart styles the chart and calls populateData, which parses the values
 * into one data set. Menu actions go to shared helpers for export, value labels, zoom, fill,
 * circles, circle holes and cubic mode.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.base.BaseFragment;
import net.galviza.raporpro.util.ChartExporter;
import net.galviza.raporpro.util.ChartHelper;
import net.galviza.raporpro.util.FormatSettings;

public class LineChartFragment extends BaseFragment {

	/**
	 * Label of the single line data set, shown in the legend; read from the "title" argument.
	 */
	private String title;

	/**
	 * Filled by the view binding from R.id.chart; setupChart dereferences it, so binding must
	 * happen before loadArguments runs.
	 */
	@BindView(R.id.chart)
	LineChart mChart;

	/**
	 * Parallel lists: yValues hold numbers as text matched by index to the labels in xValues.
	 */
	private ArrayList<String> xValues;
	private ArrayList<String> yValues;

	public static LineChartFragment newInstance(
			String title,
			ArrayList<String> xValues,
			ArrayList<String> yValues
	) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putStringArrayList("x_val", xValues);
		args.putStringArrayList("y_val", yValues);
		LineChartFragment fragment = new LineChartFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is not called and the chart actions never appear.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_line_chart, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// setupChart touches mChart, so arguments are loaded here, after onCreateView has produced
		// the view.
		loadArguments();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_line_chart, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every branch falls through to the superclass result, and ids not listed here do nothing
		// in this method.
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
			case R.id.action_pinch_zoom:
				ChartHelper.togglePinchZoom(mChart, getContext());
				break;
			case R.id.action_toggle_filled:
				ChartHelper.toggleFilled(mChart);
				break;
			case R.id.action_toggle_circles:
				ChartHelper.toggleCircles(mChart);
				break;
			case R.id.action_toggle_hole:
				ChartHelper.toggleCircleHole(mChart);
				break;
			case R.id.action_cubic:
				ChartHelper.toggleCubic(mChart);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void loadArguments() {
		Bundle data = getArguments();
		// With no arguments the chart is left unconfigured and empty.
		if (data != null) {
			title = data.getString("title");
			xValues = data.getStringArrayList("x_val");
			yValues = data.getStringArrayList("y_val");
			setupChart();
		}
	}

	public void setupChart() {
		mChart.setDrawGridBackground(false);
		mChart.setDescription("");

		// enable touch gestures
		mChart.setTouchEnabled(true);

		// enable scaling and dragging
		mChart.setDragEnabled(true);
		mChart.setScaleEnabled(true);

		// Points are revealed along the X axis over 3000 ms.
		mChart.animateX(3000);

		mChart.getAxisRight().setEnabled(false);
		YAxis leftAxis = mChart.getAxisLeft();
		leftAxis.removeAllLimitLines(); // reset all limit lines
		// The axis range follows the data instead of starting at zero.
		leftAxis.setStartAtZero(false);
		// Grid lines use dashes of 10, gaps of 10 and a phase of 0.
		leftAxis.enableGridDashedLine(10f, 10f, 0f);
		// Any limit lines added later are drawn behind the line.
		leftAxis.setDrawLimitLinesBehindData(true);

		Legend l = mChart.getLegend();
		// The legend marks the series with a short line instead of a box.
		l.setForm(Legend.LegendForm.LINE);

		populateData();
	}

	public void populateData() {
		// Entries keep their list index as x position, and empty values are skipped; ["10", "",
		// "12"] gives entries at 0 and 2.
		ArrayList<Entry> yVals = new ArrayList<>();

		int count = yValues.size();
		for (int i = 0; i < count; i++) {
			String value = yValues.get(i).replaceAll(",", ""); //comma separated thousands
			if(!TextUtils.isEmpty(value)) {
				// Float.valueOf throws NumberFormatException when the normalized text is not a
				// number, which stops the chart from getting data.
				BarEntry entry = new BarEntry(
						Float.valueOf(FormatSettings.normalizeNumber(value)),
						i);
				yVals.add(entry);
			}
		}

		LineDataSet set1;

		set1 = new LineDataSet(yVals, title);
		// The line and its highlight both use dashes of 10 with gaps of 5.
		set1.enableDashedLine(10f, 5f, 0f);
		set1.enableDashedHighlightLine(10f, 5f, 0f);
		set1.setColor(Color.BLACK);
		set1.setCircleColor(Color.BLACK);
		set1.setLineWidth(1f);
		set1.setCircleSize(3f);
		// Dots are solid, so the circle-hole toggle starts from the no-hole state.
		set1.setDrawCircleHole(false);
		set1.setValueTextSize(9f);
		// Fill is styled but not switched on here; alpha 65 of 255 applies once filling is
		// enabled.
		set1.setFillAlpha(65);
		set1.setFillColor(Color.BLACK);

		ArrayList<ILineDataSet> dataSets = new ArrayList<>();
		dataSets.add(set1); // add the dataset

		// create a data object with the dataset list
		LineData data = new LineData(xValues, dataSets);

		// All xValues are passed, so labels keep their places even where an empty value left no
		// entry.
		mChart.setData(data);
	}

}
