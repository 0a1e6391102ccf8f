/*
 * Stores and reads the user's date, time, phone and number separator formats in the app preference
 * store, falling back to fixed defaults when nothing is saved. Setters ignore null or empty input,
 * so a stored value can't be cleared through them. setDecimal keeps the decimal and group
 * separators paired by storing the opposite symbol as the group. normalizeNumber uses that pair to
 * turn a localized amount into a point-decimal string that Float.valueOf can parse, as
 * RowComparator does when sorting numeric columns.
 */
package net.galviza.raporpro.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

import net.galviza.raporpro.App;
import net.galviza.support.logging.Logger;
import net.galviza.support.util2.Validators;

public class FormatSettings {

    public static void setDateFormat(String format) {
        if (!TextUtils.isEmpty(format))
            App.getPrefs().putString("date_format", format);
    }

    public static void setPhoneFormat(String format) {
        if (!TextUtils.isEmpty(format))
            App.getPrefs().putString("phone_format", format);
    }

    public static void setTimeFormat(String format) {
        if (!TextUtils.isEmpty(format))
            App.getPrefs().putString("time_format", format);
    }

    public static void setGroup(String format) {
        if (!TextUtils.isEmpty(format))
            App.getPrefs().putString("group", format);
    }

    public static void setDecimal(String format) {
        if (!TextUtils.isEmpty(format)) {
            // Only the text before the first '#' is stored, so "," and ",#x" both store ",".
            String[] s = format.split("#");
            App.getPrefs().putString("decimal", s[0]);
            // A comma decimal makes the group separator a point; any other decimal, such as ".",
            // makes it a comma.
            setGroup(Validators.isEqualIgnoreCase(s[0], ",") ? "." : ",");
        }
    }

    public static String getDateFormat() {
        return App.getPrefs().getString("date_format", "yyyy-MM-dd HH:mm");
    }

    public static String getTimeFormat() {
        return App.getPrefs().getString("time_format", "yyyy-MM-dd HH:mm");
    }

    public static String getDisplayDateFormat() {
        return App.getPrefs().getString("date_format", "yyyy-MM-dd HH:mm");
    }

    public static String getDecimal() {
        return App.getPrefs().getString("decimal", ".");
    }

    public static String getGroup() {
        return App.getPrefs().getString("group", ",");
    }

    // Strips the group separator and the "TL" suffix, and turns the first decimal separator into a point
    public static String normalizeNumber(String number) {
        // Null or empty input is returned unchanged. With group "." and decimal ",", "1.234,50 TL"
        // becomes "1234.50".
        if (!TextUtils.isEmpty(number)) {
            String group = getGroup();
            String decimal = getDecimal();
            String formatted = number;
            // The group is removed before the decimal swap; with group "." and decimal ",", doing
            // the swap first would create a point that the removal then strips.
            if (number.contains(group))
                formatted = number.replace(group, "");
            if (number.contains(decimal))
                formatted = formatted.replaceFirst(Pattern.quote(decimal), ".");

            if (number.contains("TL"))
                formatted = formatted.replace("TL", "");

            Logger.error("formatted value " + formatted);

            number = formatted.trim();
        }

        return number;
    }
}
