package net.galviza.support.util2;

/**
 * Returns a boxed Boolean that is true exactly when the object is not null.
 */
final class NotNullFilter implements rx.functions.Func1 {

    @Override
    public Object call(Object object) {
        return isNotNull(object);
    }

    public Boolean isNotNull(Object object) {
        return object != null;
    }

}
