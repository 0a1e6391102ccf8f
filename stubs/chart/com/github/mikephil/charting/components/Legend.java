// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.components;

/**
 * Nothing draws this legend in this stub. MPAndroidChart renders it with these settings.
 */
public class Legend extends ComponentBase {

    public enum LegendPosition { BELOW_CHART_LEFT, RIGHT_OF_CHART }

    public enum LegendForm { SQUARE, LINE }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private float yEntrySpace;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }
}
