/*
 * Error carrying the server's status message, raised by ResponseTransformer for any status other
 * than 1 or -3.
 */
package net.galviza.raporpro.data.remote.error;

public class ApiException extends Throwable {

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
