// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean pinchZoom;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground = true;
    private float[] viewPortOffsets = {30, 30, 30, 60};
    protected float left, top, right, bottom, minY, maxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Pinch, drag and scale flags are only stored, since this view handles no touch.
     * MPAndroidChart uses them to zoom and pan.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /**
     * The grid background is never painted here, unlike MPAndroidChart, which fills the plot area
     * when it is enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
    }

    protected float xPos(int xIndex) {
        int slots = Math.max(getData().getXVals() == null ? 0 : getData().getXVals().size(), 1);
        return left + (xIndex + 0.5f) * (right - left) / slots;
    }

    protected float yPos(float value) {
        return bottom - (value - minY) / (maxY - minY) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null) return;
        left = viewPortOffsets[0];
        top = viewPortOffsets[1];
        right = getWidth() - viewPortOffsets[2];
        bottom = getHeight() - viewPortOffsets[3];
        minY = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        for (IDataSet set : getData().getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++) {
                minY = Math.min(minY, set.getEntryForIndex(i).getVal());
                maxY = Math.max(maxY, set.getEntryForIndex(i).getVal());
            }
        if (minY > maxY) return;
        if (axisLeft.isStartAtZeroEnabled()) {
            minY = Math.min(minY, 0);
            maxY = Math.max(maxY, 0);
        }
        maxY += (maxY - minY) * axisLeft.getSpaceTop() / 100f;
        if (maxY == minY) maxY = minY + 1;
        // Only x labels and data are drawn. This stub draws no y-axis labels, axis lines or grid
        // lines, which MPAndroidChart draws from the axis settings.
        if (xAxis.isEnabled() && getData().getXVals() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(xAxis.getTextSize() * 2);
            paint.setColor(xAxis.getTextColor());
            for (int i = 0; i < getData().getXVals().size(); i++)
                canvas.drawText(String.valueOf(getData().getXVals().get(i)), xPos(i), bottom + 30, paint);
        }
        for (IDataSet set : getData().getDataSets()) drawDataSet(canvas, set);
    }

    protected abstract void drawDataSet(Canvas canvas, IDataSet set);
}
