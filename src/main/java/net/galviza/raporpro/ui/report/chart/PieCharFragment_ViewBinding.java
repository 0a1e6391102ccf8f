/*
 * Binds the PieChart with id chart into the fragment's mChart and nulls it on unbind. A missing or
 * mistyped view fails the lookup.
 */
package net.galviza.raporpro.ui.report.chart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import net.galviza.raporpro.R;

public class PieCharFragment_ViewBinding<T extends PieCharFragment> implements Unbinder {
  protected T target;

  public PieCharFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", PieChart.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChart = null;

    this.target = null;
  }
}
