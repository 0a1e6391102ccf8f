/*
 * Describes one report column as parsed from JSON: its id, its type, whether the column is shown,
 * and its text.
 */
package net.galviza.raporpro.data.model;

public class Header {

    private int id;

    private boolean showColumn;
    private String type;
    private String value;

    public int getId() {
        return id;
    }

    public boolean isShowColumn() {
        return showColumn;
    }

    public String getType() {
        return type;
    }

    //kolonun text değeri.
    public String getValue() {
        return value;
    }
}
