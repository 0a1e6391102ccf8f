/*
 * Draws a bar chart from two parallel string lists passed in fragment arguments: x labels and y
 * values as text. newInstance packs the title and lists into a Bundle; onActivityCreated calls
 * loadArguments, which calls setupChart to style axes and legend, which calls populateData to
 * parse values into bar entries. The options menu sends share, print, value-label and pinch-zoom
 * actions to helper classes acting on the same chart.
 */
package net.galviza.raporpro.ui.report.chart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.base.BaseFragment;
import net.galviza.raporpro.util.ChartExporter;
import net.galviza.raporpro.util.ChartHelper;
import net.galviza.raporpro.util.FormatSettings;
import net.galviza.support.logging.Logger;

public class BarChartFragment extends BaseFragment {

	/**
	 * Label of the single bar data set, read from the "title" argument.
	 */
	private String title;

	/**
	 * Filled by the view binding from R.id.chart; setupChart dereferences it, so binding must
	 * happen before loadArguments runs.
	 */
	@BindView(R.id.chart)
	BarChart mChart;

	/**
	 * xValues are category labels; yValues hold numbers as text and match labels by list index.
	 */
	private ArrayList<String> xValues;
	private ArrayList<String> yValues;

	public static BarChartFragment newInstance(
			String name,
			ArrayList<String> xValues,
			ArrayList<String> yValues
	) {
		Bundle args = new Bundle();
		args.putString("title", name);
		args.putStringArrayList("x_val", xValues);
		args.putStringArrayList("y_val", yValues);
		BarChartFragment fragment = new BarChartFragment();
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
		return inflater.inflate(R.layout.fragment_bar_chart, container, false);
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
		inflater.inflate(R.menu.menu_bar_chart, menu);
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
		mChart.setDrawBarShadow(false);
		mChart.setDrawValueAboveBar(true);
		mChart.setDescription("");
		mChart.setDrawGridBackground(false);
		// Bars grow along the Y axis over 3000 ms.
		mChart.animateY(3000);

		mChart.getAxisRight().setEnabled(false);

		XAxis xAxis = mChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setSpaceBetweenLabels(2);

		YAxis leftAxis = mChart.getAxisLeft();
		// Asks for eight labels without forcing the count, so the library may choose a nearby
		// count.
		leftAxis.setLabelCount(8, false);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		// Leaves 15 percent headroom above the tallest bar, where the values drawn above bars
		// appear.
		leftAxis.setSpaceTop(15f);

		Legend l = mChart.getLegend();
		l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
		l.setForm(Legend.LegendForm.SQUARE);
		l.setFormSize(9f);
		l.setTextSize(11f);
		l.setXEntrySpace(4f);

		populateData();
	}

	/**
	 * This method will populate data to the chart.
	 */
	public void populateData() {
		// Each entry keeps its list index i as x position, so an empty value leaves a gap but
		// later values stay under their own label; yValues ["1,200", "", "30"] yields entries at
		// indexes 0 and 2 only.
		ArrayList<BarEntry> yVals = new ArrayList<>();

		int count = yValues.size();
		for (int i = 0; i < count; i++) {
			// Commas are removed before normalizeNumber sees the text, so "1,200" reaches it as
			// "1200".
			String value = yValues.get(i).replaceAll(",", ""); //comma separated thousands
			if(!TextUtils.isEmpty(value)) {
				Logger.debug("value " + value);
				// Float.valueOf throws NumberFormatException if the normalized text is not a
				// number, which ends populateData before setData.
				BarEntry entry = new BarEntry(
						Float.valueOf(FormatSettings.normalizeNumber(value)),
						i);
				yVals.add(entry);
			}
		}

		BarDataSet set1;

		set1 = new BarDataSet(yVals, title);
		// 35 percent of each bar slot is left as space between bars.
		set1.setBarSpacePercent(35f);

		ArrayList<IBarDataSet> dataSets = new ArrayList<>();
		dataSets.add(set1);

		// All labels are passed even where an entry was skipped, so every category still appears
		// on the axis.
		BarData data = new BarData(xValues, dataSets);
		data.setValueTextSize(10f);

		mChart.setData(data);
	}

}
