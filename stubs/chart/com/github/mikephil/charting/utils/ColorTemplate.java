// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /**
     * These palettes hold their own colors, not the library's.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(230, 90, 80), Color.rgb(240, 170, 60), Color.rgb(250, 220, 90),
            Color.rgb(120, 200, 110), Color.rgb(90, 170, 230)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(200, 60, 140), Color.rgb(250, 130, 40), Color.rgb(60, 190, 170),
            Color.rgb(150, 100, 220), Color.rgb(220, 200, 40)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(180, 40, 40), Color.rgb(40, 120, 60), Color.rgb(30, 80, 170),
            Color.rgb(240, 110, 150), Color.rgb(110, 80, 50)};
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(170, 220, 230), Color.rgb(130, 180, 200), Color.rgb(200, 230, 190),
            Color.rgb(100, 140, 160), Color.rgb(60, 100, 120)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(250, 200, 200), Color.rgb(200, 220, 250), Color.rgb(220, 250, 210),
            Color.rgb(250, 240, 200), Color.rgb(230, 210, 250)};

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
