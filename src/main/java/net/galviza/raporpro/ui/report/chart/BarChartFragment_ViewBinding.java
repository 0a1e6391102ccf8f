/*
 * Binds and clears the chart field of a BarChartFragment: the constructor finds R.id.chart in the
 * source view as a BarChart and stores it on the target, and unbind nulls that field and drops the
 * target.
 */
package net.galviza.raporpro.ui.report.chart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import net.galviza.raporpro.R;

public class BarChartFragment_ViewBinding<T extends BarChartFragment> implements Unbinder {
	protected T target;

	public BarChartFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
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
