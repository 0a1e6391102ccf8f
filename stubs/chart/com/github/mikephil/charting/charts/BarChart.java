// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bar shadows are never drawn in this stub. MPAndroidChart paints a shadow behind each bar
     * when this is enabled.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet set) {
        int slots = Math.max(getData().getXVals() == null ? 0 : getData().getXVals().size(), 1);
        float half = (right - left) / slots * (1 - ((BarDataSet) set).getBarSpacePercent() / 100f) / 2;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xPos(e.getXIndex());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawRect(x - half, Math.min(yPos(e.getVal()), yPos(0)), x + half,
                    Math.max(yPos(e.getVal()), yPos(0)), paint);
            drawValue(canvas, set, e.getVal(), x, drawValueAboveBar ? yPos(e.getVal()) - 8 : yPos(e.getVal()) + 30);
        }
    }
}
