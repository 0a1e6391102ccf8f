/*
 * Holds the login response data: the session key plus the phone, date, time, date-time and price
 * formats the server sends.
 */
package net.galviza.raporpro.data.model;

public class Login {

    /**
     * Session key that LoginKeyMapper returns and LoginSaveAction stores as the token.
     */
    private String key;
    private Format phoneFormat;
    private Format dateFormat;
    private Format timeFormat;
    private Format dateTimeFormat;

    //para format ve simgesi
    private Format priceFormat;

    public String getKey() {
        return key;
    }

    public Format getDateFormat() {
        return dateFormat;
    }

    public Format getDateTimeFormat() {
        return dateTimeFormat;
    }

    public Format getPhoneFormat() {
        return phoneFormat;
    }

    public Format getPriceFormat() {
        return priceFormat;
    }

    public Format getTimeFormat() {
        return timeFormat;
    }
}
