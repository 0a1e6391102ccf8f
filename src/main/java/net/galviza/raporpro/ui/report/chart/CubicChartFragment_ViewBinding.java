/*
 * Binds and clears the chart field of a CubicChartFragment: the constructor finds R.id.chart in
 * the source view as a LineChart and stores it on the target, and unbind nulls that field and
 * drops the target.
 */
package net.galviza.raporpro.ui.report.chart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.galviza.raporpro.R;

public class CubicChartFragment_ViewBinding<T extends CubicChartFragment> implements Unbinder {
	protected T target;

	public CubicChartFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind call throws, since the first one cleared target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mChart = null;

		this.target = null;
	}
}
