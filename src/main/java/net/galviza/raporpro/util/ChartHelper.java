/*
 * Flips display options on MPAndroidChart charts in place: each toggle reads the current flag,
 * writes its negation to every data set or to the chart itself, then calls invalidate so the view
 * redraws with the new setting. The three toggleValues overloads share one loop body because value
 * drawing is declared on IDataSet. The circle, circle-hole and cubic toggles cast each line data
 * set to LineDataSet to reach those setters. Every data-set toggle calls chart.getData() directly,
 * so data must be set on the chart first. The pinch-zoom toggles also show a toast naming the new
 * state.
 */
package net.galviza.raporpro.util;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import net.galviza.raporpro.R;
import net.galviza.support.util2.ToastUtils;

public class ChartHelper {

    public static void toggleValues(PieChart chart) {
        // Each set flips on its own, so sets that start in mixed states stay mixed rather than all
        // turning on or off.
        for (IDataSet set : chart.getData().getDataSets())
            set.setDrawValues(!set.isDrawValuesEnabled());
        // Without invalidate the flag changes but the chart keeps showing its old drawing until
        // something else redraws it.
        chart.invalidate();
    }

    public static void toggleValues(BarChart chart) {
        for (IDataSet set : chart.getData().getDataSets())
            set.setDrawValues(!set.isDrawValuesEnabled());
        chart.invalidate();
    }

    public static void toggleValues(LineChart chart) {
        for (IDataSet set : chart.getData().getDataSets())
            set.setDrawValues(!set.isDrawValuesEnabled());
        chart.invalidate();
    }

    public static void toggleFilled(LineChart chart) {
        for (ILineDataSet set : chart.getData().getDataSets())
            set.setDrawFilled(!set.isDrawFilledEnabled());
        chart.invalidate();
    }

    public static void toggleCircles(LineChart chart) {
        for (ILineDataSet set : chart.getData().getDataSets()) {
            // The cast needs every set in the chart to be a LineDataSet; any other ILineDataSet
            // implementation throws ClassCastException here.
            LineDataSet lineDataSet = (LineDataSet) set;
            lineDataSet.setDrawCircles(!lineDataSet.isDrawCirclesEnabled());
        }
        chart.invalidate();
    }

    public static void toggleCircleHole(LineChart chart) {
        for (ILineDataSet set : chart.getData().getDataSets()) {
            LineDataSet lineDataSet = (LineDataSet) set;
            lineDataSet.setDrawCircleHole(!lineDataSet.isDrawCircleHoleEnabled());
        }
        chart.invalidate();
    }

    public static void toggleHole(PieChart chart) {
        // The hole is a chart-level flag, so no data-set loop is needed.
        chart.setDrawHoleEnabled(!chart.isDrawHoleEnabled());
        chart.invalidate();
    }

    public static void toggleCubic(LineChart chart) {
        for (ILineDataSet set : chart.getData().getDataSets()) {
            LineDataSet lineDataSet = (LineDataSet) set;
            lineDataSet.setDrawCubic(!lineDataSet.isDrawCubicEnabled());
        }
        chart.invalidate();
    }

    public static void togglePinchZoom(BarChart chart, Context context) {
        // The toast names the state being switched to, and the return keeps the enable branch from
        // also running.
        if (chart.isPinchZoomEnabled()) {
            ToastUtils.showToast(context, R.string.pinch_zoom_disabled);
            chart.setPinchZoom(false);
            return;
        }

        ToastUtils.showToast(context, R.string.pinch_zoom_enabled);
        chart.setPinchZoom(true);
    }

    public static void togglePinchZoom(LineChart chart, Context context) {
        if (chart.isPinchZoomEnabled()) {
            ToastUtils.showToast(context, R.string.pinch_zoom_disabled);
            chart.setPinchZoom(false);
            return;
        }

        ToastUtils.showToast(context, R.string.pinch_zoom_enabled);
        chart.setPinchZoom(true);
    }

}
