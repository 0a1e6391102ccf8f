/*
 * Each thread's first get() creates its own SimpleDateFormat, since one instance keeps parse state
 * and cannot be shared across threads.
 */
package net.galviza.support.util2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Gives each thread its own SimpleDateFormat, with the default pattern of the default locale.
 */
final class DateFormatFactory extends ThreadLocal<DateFormat> {

    @Override
    protected DateFormat initialValue() {
        return new SimpleDateFormat();
    }
}
