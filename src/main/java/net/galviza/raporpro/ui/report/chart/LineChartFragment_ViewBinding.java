/*
 * Binds the LineChart with id chart into the fragment's mChart field, failing if that view is
 * absent or of another type, and clears the field on unbind.
 */
package net.galviza.raporpro.ui.report.chart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.galviza.raporpro.R;

public class LineChartFragment_ViewBinding<T extends LineChartFragment> implements Unbinder {
  protected T target;

  public LineChartFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChart = null;

    this.target = null;
  }
}
