/*
 * Tells whether a throwable is a socket or concurrent timeout. Subclasses count; a timeout wrapped
 * as a cause does not.
 */
package net.galviza.support.rx;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class TimeoutChecks {

    public static boolean isTimeout(Throwable throwable) {
        return throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException;
    }

}
