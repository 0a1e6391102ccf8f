/*
 * Signals status -3; the menu and report error handlers catch it and retry after a fresh login.
 */
package net.galviza.raporpro.data.remote.error;

public class SessionExpiredException extends Throwable {
}
