/*
 * Checks ReportUtils filtering, sorting and lookups on a three-row Report that Gson parses from
 * JSON. In that report the Id column is hidden and the Amount cells hold comma-grouped numbers.
 * HEADERS lists the column names in cell order, so the utilities can turn a column name into a
 * cell index. sortRows reorders the given list in place, which is why each sort check reads the
 * same rows again.
 */
package net.galviza.raporpro.util;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import net.galviza.raporpro.data.model.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ReportUtilsTest {

    /**
     * The names are in the same order as the cells of each line. filterRows and sortRows find
     * their column through this list.
     */
    private static final ArrayList<String> HEADERS = new ArrayList<>(Arrays.asList("Id", "Region", "Amount"));

    private static Report report() {
        return new Gson().fromJson("{header:[{value:'Id',showColumn:false},{value:'Region',showColumn:true},"
                + "{value:'Amount',showColumn:true}],line:[['1','West','5,152.05'],['2','South','373.50'],['3','','1,394.60']]}",
                Report.class);
    }

    @Test
    public void filterRows() {
        ArrayList<ArrayList<String>> rows = report().getLine();
        // The match ignores case, so "sOUTH" finds "South". A value that appears only in another
        // column, such as "1" in Id, gives no rows when Region is named.
        assertEquals(Collections.singletonList(rows.get(1)), ReportUtils.filterRows(rows, HEADERS, "Region", "sOUTH"));
        assertEquals(Collections.emptyList(), ReportUtils.filterRows(rows, HEADERS, "Region", "1"));
        // "All" searches every cell as text: "1" matches row 1 by its Id and row 3 inside
        // "1,394.60", but nothing in row 2.
        assertEquals(Arrays.asList(rows.get(0), rows.get(2)), ReportUtils.filterRows(rows, HEADERS, "All", "1"));
    }

    @Test
    public void sortRows() {
        ArrayList<ArrayList<String>> rows = report().getLine();
        // With the fourth argument false, Region sorts South, West, then the blank cell. With it
        // true the order is West, South, blank, so the blank stays last both ways.
        ReportUtils.sortRows(rows, HEADERS, "Region", false, false);
        assertEquals(Arrays.asList("2", "1", "3"), ReportUtils.getColumn(rows, 0));
        ReportUtils.sortRows(rows, HEADERS, "Region", true, false);
        assertEquals(Arrays.asList("1", "2", "3"), ReportUtils.getColumn(rows, 0));
        // A true last argument compares Amount as numbers with group commas read. 373.50 <
        // 1,394.60 < 5,152.05 gives ids 2, 3, 1, where a text sort would give 3, 2, 1.
        ReportUtils.sortRows(rows, HEADERS, "Amount", false, true);
        assertEquals(Arrays.asList("2", "3", "1"), ReportUtils.getColumn(rows, 0));
        ReportUtils.sortRows(rows, HEADERS, "Amount", true, true);
        assertEquals(Arrays.asList("1", "3", "2"), ReportUtils.getColumn(rows, 0));
    }

    @Test
    public void lookups() {
        Report report = report();
        // One cell is collected per row, in row order, with blank cells included.
        assertEquals(Arrays.asList("West", "South", ""), ReportUtils.getColumn(report.getLine(), 1));
        // Once the third row loses its Amount cell, column 2 is no longer in every row and
        // getColumn returns null. An empty row list also gives null.
        report.getLine().get(2).remove(2);
        assertNull(ReportUtils.getColumn(report.getLine(), 2));
        assertNull(ReportUtils.getColumn(new ArrayList<>(), 0));
        // Only Id has showColumn false, so one column is hidden. Null headers count as zero.
        assertEquals(1, ReportUtils.countHiddenColumns(report.getHeader()));
        assertEquals(0, ReportUtils.countHiddenColumns(null));
        // Header lookup ignores case and returns -1 for an unknown name. getCell uses that lookup
        // with a row index, and an empty name yields null.
        assertEquals(2, ReportUtils.indexOfHeader(report.getHeader(), "amount"));
        assertEquals(-1, ReportUtils.indexOfHeader(report.getHeader(), "Customer"));
        assertEquals("South", ReportUtils.getCell(report, "REGION", 1));
        assertNull(ReportUtils.getCell(report, "", 0));
    }
}
