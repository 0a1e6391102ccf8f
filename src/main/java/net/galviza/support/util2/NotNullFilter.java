/*
 * Predicate for filter that passes every item except null.
 */
package net.galviza.support.util2;

final class NotNullFilter<T> implements rx.functions.Func1<T, Boolean> {

    @Override
    public Boolean call(T object) {
        return isNotNull(object);
    }

    public Boolean isNotNull(Object object) {
        return object != null;
    }

}
