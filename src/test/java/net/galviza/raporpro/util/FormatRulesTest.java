/*
 * Tests FormatSettings.normalizeNumber and SystemUtils.isNumericFormat. These two read number text
 * using the decimal and group separators that FormatSettings holds. normalizeNumber drops group
 * marks and writes the decimal as a point. isNumericFormat accepts only text laid out with the
 * current separators.
 */
package net.galviza.raporpro.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static net.galviza.raporpro.util.FormatSettings.normalizeNumber;
import static net.galviza.raporpro.util.SystemUtils.isNumericFormat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FormatRulesTest {

    @Test
    public void defaultSeparatorsReadPointDecimalsAndCommaGroups() {
        // Group commas are dropped and the decimal point is kept with its trailing zero, so
        // "1,234,567.50" becomes "1234567.50". Empty text stays empty and null stays null.
        assertEquals("1234567.50", normalizeNumber("1,234,567.50"));
        assertEquals("-12.5", normalizeNumber("-12.5"));
        assertEquals("", normalizeNumber(""));
        assertNull(normalizeNumber(null));

        assertTrue(isNumericFormat("1,234.5"));
        assertTrue(isNumericFormat("1234567.25"));
        assertTrue(isNumericFormat("-12"));
        // "12,34" has a two-digit group and "1.234,5" uses the separators the other way round, so
        // both are rejected under the default point decimal.
        assertFalse(isNumericFormat("12,34"));
        assertFalse(isNumericFormat("1.234,5"));
        assertFalse(isNumericFormat("North"));
        assertFalse(isNumericFormat(""));
        assertFalse(isNumericFormat(null));
    }

    @Test
    public void decimalCommaSwapsTheGroupAndIsReadBack() {
        // Setting ",#" still reads back as ",". Choosing a comma decimal also turns the group
        // separator into a point.
        FormatSettings.setDecimal(",#");
        assertEquals(",", FormatSettings.getDecimal());
        assertEquals(".", FormatSettings.getGroup());
        // Trailing text such as " TL" is dropped, points are removed as groups and the comma
        // becomes a point: "1.234,50 TL" gives "1234.50".
        assertEquals("1234.50", normalizeNumber("1.234,50 TL"));
        assertEquals("1234567.5", normalizeNumber("1.234.567,5"));
        assertEquals("0.75", normalizeNumber("0,75"));
        assertTrue(isNumericFormat("1.234,50"));
        assertFalse(isNumericFormat("1,234.50"));

        // Empty values leave the separators at comma and point rather than returning them to the
        // point and comma defaults.
        FormatSettings.setDecimal("");
        FormatSettings.setGroup("");
        assertEquals(",", FormatSettings.getDecimal());
        assertEquals(".", FormatSettings.getGroup());

        // Going back to a point decimal swaps the group to a comma, and a space can then be set as
        // the group separator.
        FormatSettings.setDecimal(".");
        assertEquals(",", FormatSettings.getGroup());
        FormatSettings.setGroup(" ");
        assertEquals("1234.5", normalizeNumber("1 234.5"));
        assertTrue(isNumericFormat("1 234.5"));
    }
}
