// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet s) {
        LineDataSet set = (LineDataSet) s;
        if (set.getEntryCount() == 0) return;
        Path path = new Path();
        Entry first = set.getEntryForIndex(0), prev = first, last = first;
        path.moveTo(xPos(first.getXIndex()), yPos(first.getVal()));
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = xPos(prev.getXIndex()), py = yPos(prev.getVal()), x = xPos(e.getXIndex()), y = yPos(e.getVal());
            float d = set.isDrawCubicEnabled() ? (x - px) * set.getCubicIntensity() : 0;
            path.cubicTo(px + d, py, x - d, y, x, y);
            prev = last = e;
        }
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null ? yPos(set.getFillFormatter().getFillLinePosition(set, this)) : bottom;
            Path fill = new Path(path);
            fill.lineTo(xPos(last.getXIndex()), fillY);
            fill.lineTo(xPos(first.getXIndex()), fillY);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth());
        paint.setPathEffect(set.getDashPathEffect());
        // The whole line is stroked in the first color. MPAndroidChart draws each segment in its
        // entry's color when a set has several colors.
        paint.setColor(set.getColor(0));
        canvas.drawPath(path, paint);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xPos(e.getXIndex()), y = yPos(e.getVal());
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleSize(), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.getCircleSize() / 2, paint);
                }
            }
            drawValue(canvas, set, e.getVal(), x, y - set.getCircleSize() - 6);
        }
    }
}
