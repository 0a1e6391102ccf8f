/*
 * Orders table rows by the cell at one column index, either as numbers or as text, ascending or
 * descending. Numeric mode passes each cell through FormatSettings.normalizeNumber before
 * Float.valueOf, so localized amounts such as "1.234,50 TL" compare by value. Text mode uses
 * String.compareTo, which is case-sensitive. All three settings are fixed in the constructor, so
 * each instance gives a single ordering.
 */
package net.galviza.raporpro.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;

final class RowComparator implements Comparator<ArrayList<String>> {
    final boolean numeric;
    final int column;
    final boolean descending;

    RowComparator(boolean numeric, int column, boolean descending) {
        this.numeric = numeric;
        this.column = column;
        this.descending = descending;
    }

    @Override
    public int compare(ArrayList<String> lhs, ArrayList<String> rhs) {
        return compareRows(lhs, rhs);
    }

    public int compareRows(ArrayList<String> lhs, ArrayList<String> rhs) {
        if (numeric) {
            // A cell that is still not a number after normalizing makes Float.valueOf throw
            // NumberFormatException, which ends the sort.
            float left = Float.valueOf(FormatSettings.normalizeNumber(lhs.get(column)));
            float right = Float.valueOf(FormatSettings.normalizeNumber(rhs.get(column)));
            if (descending) {
                // Descending swaps the operands: left 5 and right 3 give -1, so 5 comes first.
                return right == left ? 0 : right < left ? -1 : 1;
            } else {
                return left == right ? 0 : left < right ? -1 : 1;
            }
        } else {
            // Empty cells sort last in either direction: with rhs empty and lhs filled the result
            // is -1, and with lhs empty and rhs filled it is 1.
            if (TextUtils.isEmpty(rhs.get(column))) {
                return TextUtils.isEmpty(lhs.get(column)) ? 0 : -1;
            } else if (TextUtils.isEmpty(lhs.get(column))) {
                return 1;
            }

            if (descending) {
                return rhs.get(column).compareTo(lhs.get(column));
            } else {
                return lhs.get(column).compareTo(rhs.get(column));
            }
        }
    }
}
