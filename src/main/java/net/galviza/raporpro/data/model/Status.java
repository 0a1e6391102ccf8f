/*
 * Carries the status part of every response; ResponseTransformer treats id 1 as success, -3 as an
 * expired session, and any other id as an error that carries Message.
 */
package net.galviza.raporpro.data.model;

//cevabımızın durum modeli
public class Status {

    //-3 olması durumunda sessionkey-token update gerekli
    private int id;

    private boolean isSucceed;

    //hatalı durumda mesaj
    private String Message;

    /**
     * The JSON key must be Message with a capital M, because Gson matches the field name as
     * written.
     */
    public String getMessage() {
        return Message;
    }

    public int getId() {
        return id;
    }

    public boolean isSucceed() {
        return isSucceed;
    }
}
