/*
 * Fill formatter that puts the fill boundary of every line data set at y = -10, whatever arguments
 * it gets; it also keeps the fragment passed to its constructor.
 */
package net.galviza.raporpro.ui.report.chart;

import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

class CubicFillFormatter implements FillFormatter {

  final CubicChartFragment fragment;

  CubicFillFormatter(CubicChartFragment f) {
    this.fragment = f;
  }

  @Override
  public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
    return -10;
  }
}
