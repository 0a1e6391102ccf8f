// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private Entry[] highlighted;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /**
     * No center text is ever drawn in this stub, whatever this flag says, unlike MPAndroidChart.
     */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /**
     * Rotation and drag-deceleration settings are only stored, so the pie never turns by touch
     * here. MPAndroidChart lets the user spin it.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /**
     * Highlighted entries are kept but never drawn. MPAndroidChart shifts the highlighted slices
     * out from the pie.
     */
    public void highlightValues(Entry[] highs) {
        highlighted = highs;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null) return;
        float w = getWidth() - extraOffsets[0] - extraOffsets[2], h = getHeight() - extraOffsets[1] - extraOffsets[3];
        float r = Math.min(w, h) / 2 - 10, cx = extraOffsets[0] + w / 2, cy = extraOffsets[1] + h / 2;
        float inner = drawHole ? r * holeRadius / 100f : 0;
        for (PieDataSet set : getData().getDataSets()) {
            float total = 0;
            for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getVal();
            if (total == 0) continue;
            float angle = rotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float val = set.getEntryForIndex(i).getVal(), sweep = 360f * val / total;
                float mid = (r + inner) / 2;
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(null);
                paint.setStrokeWidth(r - inner);
                paint.setColor(set.getColor(i));
                canvas.drawArc(new RectF(cx - mid, cy - mid, cx + mid, cy + mid), angle, sweep, false, paint);
                double a = Math.toRadians(angle + sweep / 2);
                drawValue(canvas, set, usePercentValues ? val / total * 100f : val,
                        cx + (float) Math.cos(a) * mid, cy + (float) Math.sin(a) * mid);
                angle += sweep;
            }
        }
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }
    }
}
