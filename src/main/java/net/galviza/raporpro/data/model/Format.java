/*
 * Holds a format string and an integer type from the login response.
 */
package net.galviza.raporpro.data.model;

public class Format {
    private String format;
    private int type;

    public String getFormat() {
        return format;
    }

    public int getType() {
        return type;
    }
}
