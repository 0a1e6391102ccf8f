package net.galviza.support.util2;

/**
 * Raw type; call casts its argument, so input that is not a c.l throws ClassCastException.
 */
final class IoToMainSingleTransformer implements c.l.b_2 {

    @Override
    public Object call(Object single) {
        return applySchedulers((c.l) single);
    }

    public c.l applySchedulers(c.l single) {
        return single
            .b(c.g.a_2.a())
            .a(c.a.b.a_2.a());
    }

}
