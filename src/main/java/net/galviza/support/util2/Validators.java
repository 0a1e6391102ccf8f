/*
 * Emptiness and equality checks that accept null, plus URL and number-format checks.
 */
package net.galviza.support.util2;

import android.text.TextUtils;
import android.util.Patterns;

import net.galviza.support.logging.Logger;

import java.util.Collection;

public class Validators {

    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null || collection.size() == 0;
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Null and empty strings count as equal to each other, so null compared with an empty string
     * is true. Any other pair is compared ignoring case.
     */
    public static boolean isEqualIgnoreCase(String arg1, String arg2) {
        boolean firstEmpty = TextUtils.isEmpty(arg1);
        boolean secondEmpty = TextUtils.isEmpty(arg2);

        if (firstEmpty && secondEmpty) {
            return true;
        }

        if (firstEmpty || secondEmpty) {
            return false;
        }

        return arg1.equalsIgnoreCase(arg2);
    }

    public static boolean isValidUrl(String string) {
        return Patterns.WEB_URL.matcher(string).matches();
    }

    /**
     * Builds a pattern from the two separators: an optional sign, one to three digits, then groups
     * of three digits, each preceded by an optional group separator, then an optional decimal
     * part. With ',' and '.', both 1,234.5 and 1234 match but 12,34 does not. An empty or null
     * number never matches.
     */
    public static boolean isValidNumber(String number, String groupSeparator, String decimalSeparator) {
        String regExp = "^[+-]?[0-9]{1,3}(\\" + groupSeparator + "?[0-9]{3})*(\\"
            + decimalSeparator + "[0-9]+)?$";

        Logger.error("Generated number pattern: " + regExp);

        return !TextUtils.isEmpty(number) && number.matches(regExp);
    }

}
