/*
 * Helpers for report tables held as lists of rows, where each row is a list of string cells and
 * headers are either Header objects or plain titles. Filtering and sorting find a column by its
 * exact title, while indexOfHeader matches titles ignoring case. sortRows passes the ordering to
 * RowComparator, which parses numeric cells through FormatSettings. getCell combines indexOfHeader
 * with the report's lines to fetch one cell by row number and column title.
 */
package net.galviza.raporpro.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

import net.galviza.raporpro.data.model.Header;
import net.galviza.raporpro.data.model.Report;
import net.galviza.support.logging.Logger;
import net.galviza.support.util2.Validators;

public class ReportUtils {

    public static ArrayList<String> getColumn(ArrayList<ArrayList<String>> rows, int column) {
        ArrayList<String> list = null;
        if (!Validators.isEmpty(rows)) {
            // If any row is shorter than column, the whole result becomes null, not a partial
            // list.
            try {
                list = new ArrayList<>();
                for (ArrayList<String> row : rows) {
                    list.add(row.get(column));
                }
            } catch (IndexOutOfBoundsException ioe) {
                ioe.printStackTrace();
                list = null;
            }
        }

        return list;
    }

    public static int countHiddenColumns(ArrayList<Header> headers) {
        int diff = 0;
        if (!Validators.isEmpty(headers)) {
            // Counts headers whose isShowColumn is false; with no headers the count is 0.
            for (Header header : headers)
                if (!header.isShowColumn())
                    diff++;
        }

        return diff;
    }

    public static ArrayList<ArrayList<String>> filterRows(ArrayList<ArrayList<String>> source, ArrayList<String> headers, String column, String filter) {
        ArrayList<ArrayList<String>> filtered = new ArrayList<>();
        // Lower-casing both the filter and each cell makes the match case-insensitive, so "ank"
        // matches "ANKARA".
        filter = filter.toLowerCase();
        // indexOf matches the title exactly and is case-sensitive; a miss gives -1, which switches
        // to an all-cells search.
        int index = headers.indexOf(column);
        for (ArrayList<String> row : source) {
            // Unknown column: match against every cell of the row
            if (index == -1) {
                for (String value : row) {
                    if (value.toLowerCase().contains(filter)) {
                        filtered.add(row);
                        // The break adds a row once even when several of its cells match.
                        break;
                    }
                }
                continue;
            }

            String value = row.get(index);

            if (value.toLowerCase().contains(filter))
                filtered.add(row);
        }

        return filtered;
    }

    public static void sortRows(ArrayList<ArrayList<String>> source, ArrayList<String> headers, String column, boolean desc, boolean numeric) {
        if (!Validators.isEmpty(source) && !TextUtils.isEmpty(column)) {
            int index = headers.indexOf(column);
            // Sorts source in place; Collections.sort is stable, so rows with equal keys keep
            // their previous order.
            Collections.sort(source, new RowComparator(numeric, index, desc));
        }
    }

    public static int indexOfHeader(ArrayList<Header> headers, String columnName) {
        if (!Validators.isEmpty(headers)) {
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                // The first case-insensitive match wins, so duplicate titles resolve to the lowest
                // index.
                if (Validators.isEqualIgnoreCase(headers.get(i).getValue(), columnName))
                    return i;
            }
        }

        return -1;
    }

    public static String getCell(Report report, String columnTitle, int row) {
        String value = null;
        if (report != null && !Validators.isEmpty(report.getLine()) && !TextUtils.isEmpty(columnTitle)) {
            int column = indexOfHeader(report.getHeader(), columnTitle);
            Logger.error("row " + row + " column " + columnTitle + " at " + column);
            // The column index comes from the header list, so each line's cells must follow the
            // header order.
            value = report.getLine().get(row).get(column);
        }
        return value;
    }
}
