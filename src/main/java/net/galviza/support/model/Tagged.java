/*
 * Pairs a value with an int code; both are set in the constructor and only have getters.
 */
package net.galviza.support.model;

public class Tagged<T> {

    private T value;
    private int code;

    public Tagged(T value, int code) {
        this.value = value;
        this.code = code;
    }

    public T getValue() {
        return value;
    }

    public int getCode() {
        return code;
    }

}
