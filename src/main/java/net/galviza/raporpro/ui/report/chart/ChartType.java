/*
 * Maps each chart kind to a string resource for its label and converts ordinals back to constants.
 * getLabels walks the constants in declaration order, so a label's list index equals its
 * constant's ordinal; fromOrdinal and isPie rely on that match.
 */
package net.galviza.raporpro.ui.report.chart;

import android.content.Context;

import java.util.ArrayList;
import java.util.EnumSet;

import net.galviza.raporpro.R;

public enum ChartType {
    BAR(R.string.chart_bar),
    LINE(R.string.chart_line),
    CUBIC(R.string.chart_cubic),
    PIE(R.string.chart_pie);

    private int labelResId;

    ChartType(int labelResId) {
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public static ArrayList<String> getLabels(Context context) {
        ArrayList<String> labels = new ArrayList<>();
        for (ChartType type : EnumSet.allOf(ChartType.class)) {
            labels.add(context.getString(type.getLabelResId()));
        }

        return labels;
    }

    /**
     * Scans all constants, and any ordinal with no match, such as 7 or -1, falls back to BAR.
     */
    public static ChartType fromOrdinal(int ordinal) {
        for (ChartType type : EnumSet.allOf(ChartType.class)) {
            if (type.ordinal() == ordinal)
                return type;
        }
        return ChartType.BAR;
    }

    public static boolean isPie(int position) {
        return ChartType.PIE.ordinal() == position;
    }
}
