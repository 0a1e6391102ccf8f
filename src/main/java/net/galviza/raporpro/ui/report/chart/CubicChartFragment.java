/*
 * Draws the y values as a smoothed white line with a translucent fill, no legend and no x axis,
 * inside a viewport that touches the chart's left, right and bottom edges. newInstance stores the
 * title and lists as arguments; onActivityCreated calls loadArguments, which calls setupChart,
 * which calls populateData. Menu actions go to shared helpers for export, value labels, zoom,
 * fill, circles and cubic mode.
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
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.base.BaseFragment;
import net.galviza.raporpro.util.ChartExporter;
import net.galviza.raporpro.util.ChartHelper;
import net.galviza.raporpro.util.FormatSettings;

public class CubicChartFragment extends BaseFragment {

	/**
	 * Label of the single line data set, read from the "title" argument.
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

	public static CubicChartFragment newInstance(
			String name,
			ArrayList<String> xValues,
			ArrayList<String> yValues
	) {
		Bundle args = new Bundle();
		args.putString("title", name);
		args.putStringArrayList("x_val", xValues);
		args.putStringArrayList("y_val", yValues);
		CubicChartFragment fragment = new CubicChartFragment();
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
		return inflater.inflate(R.layout.fragment_cubic_chart, container, false);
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
		inflater.inflate(R.menu.menu_cubic_chart, menu);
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
			case R.id.action_line:
				ChartHelper.toggleCubic(mChart);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void loadArguments() {
		Bundle data = getArguments();
		if (data != null) {
			title = data.getString("title");
			xValues = data.getStringArrayList("x_val");
			yValues = data.getStringArrayList("y_val");
			setupChart();
		}
	}

	public void setupChart() {
		// Offsets of 0 on the left, right and bottom let the line reach those edges; 20 at the top
		// keeps some headroom.
		mChart.setViewPortOffsets(0, 20, 0, 0);
		mChart.setDescription("");

		// enable touch gestures
		mChart.setTouchEnabled(true);

		// enable scaling and dragging
		mChart.setDragEnabled(true);
		mChart.setScaleEnabled(true);

		mChart.setDrawGridBackground(false);

		mChart.getLegend().setEnabled(false);

		// Both axes animate over 2000 ms.
		mChart.animateXY(2000, 2000);

		mChart.getAxisRight().setEnabled(false);
		// With the x axis and legend both off, neither the labels nor the title are drawn on the
		// chart.
		mChart.getXAxis().setEnabled(false);

		YAxis yAxis = mChart.getAxisLeft();
		yAxis.setLabelCount(6, false);
		// The axis range follows the data instead of starting at zero, so small changes stay
		// visible.
		yAxis.setStartAtZero(false);
		yAxis.setTextColor(Color.WHITE);
		// Labels sit inside the plot in white, since the left offset of 0 leaves no room outside
		// the chart.
		yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
		yAxis.setDrawGridLines(false);
		yAxis.setAxisLineColor(Color.WHITE);

		populateData();
	}

	public void populateData() {
		// Entries keep their list index as x position, and empty values are skipped; ["5", "",
		// "7"] gives entries at 0 and 2.
		ArrayList<Entry> values = new ArrayList<>();

		int count = yValues.size();
		for (int i = 0; i < count; i++) {
			String value = yValues.get(i).replaceAll(",", ""); //comma separated thousands
			if(!TextUtils.isEmpty(value)) {
				// Float.valueOf throws NumberFormatException when the normalized text is not a
				// number.
				Entry entry = new BarEntry(Float.valueOf(FormatSettings.normalizeNumber(value)), i);
				values.add(entry);
			}
		}

		LineDataSet set1;

		set1 = new LineDataSet(values, title);
		set1.setDrawCubic(true);
		// Intensity 0.2 sets how strongly the curve bends between points.
		set1.setCubicIntensity(0.2f);
		// Circles start hidden but are sized and colored, so the circles toggle shows them already
		// styled.
		set1.setDrawCircles(false);
		set1.setLineWidth(1.8f);
		set1.setCircleSize(4f);
		set1.setCircleColor(Color.WHITE);
		// The highlight is the only element not drawn in white.
		set1.setHighLightColor(Color.rgb(244, 117, 117));
		set1.setColor(Color.WHITE);
		set1.setFillColor(Color.WHITE);
		// Alpha 100 of 255 keeps the white fill translucent.
		set1.setFillAlpha(100);
		set1.setDrawHorizontalHighlightIndicator(false);
		// The lower bound of the fill comes from CubicFillFormatter, which receives this fragment.
		set1.setFillFormatter(new CubicFillFormatter(this));

		LineData data = new LineData(xValues, set1);
		data.setValueTextSize(9f);
		// Value labels start hidden; the toggle-values action can show them at the 9f size set
		// above.
		data.setDrawValues(false);

		mChart.setData(data);
	}

}
