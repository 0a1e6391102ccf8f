package net.galviza.support.util2;

import c.h_2;

/**
 * Raw type; call casts its argument, so input that is not an h_2 throws ClassCastException.
 */
final class IoToMainTransformer implements h_2.c_2 {

    @Override
    public Object call(Object observable) {
        return applySchedulers((h_2) observable);
    }

    public h_2 applySchedulers(h_2 observable) {
        return observable
            .b(c.g.a_2.a())
            .a(c.a.b.a_2.a());
    }

}
