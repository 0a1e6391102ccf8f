/*
 * Formats a Date with a pattern in the default locale.
 */
package net.galviza.support.util2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    private static final ThreadLocal<DateFormat> formatCache = new DateFormatFactory();

    /**
     * A new SimpleDateFormat is built on each call, so no formatter is shared between threads.
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(date);
    }

}
