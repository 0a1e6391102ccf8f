// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter implements ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // There is no grouping separator here, unlike the library's DecimalFormat pattern.
        return String.format(Locale.getDefault(), "%.1f %%", value);
    }
}
