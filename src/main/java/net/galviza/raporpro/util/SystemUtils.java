/*
 * Platform checks: whether the device runs Android 5.0 (API 21) or later, and whether a string is
 * a number under the stored group and decimal separators.
 */
package net.galviza.raporpro.util;

import android.os.Build;

import net.galviza.support.util2.Validators;

public class SystemUtils {

    public static boolean isLollipopOrLater() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    public static boolean isNumericFormat(String number) {
        return Validators.isValidNumber(number, FormatSettings.getGroup(), FormatSettings.getDecimal());
    }
}
