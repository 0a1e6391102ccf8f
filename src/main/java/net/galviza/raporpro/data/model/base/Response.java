/*
 * Holds a response payload of type T and its status, which are only read through getters.
 */
package net.galviza.raporpro.data.model.base;

import net.galviza.raporpro.data.model.Status;

public class Response<T> {

    private T data;
    private Status status;

    public T getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }
}
