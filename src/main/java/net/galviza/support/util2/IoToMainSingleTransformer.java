package net.galviza.support.util2;

/**
 * Raw type; call casts its argument, so input that is not a Single throws ClassCastException.
 */
final class IoToMainSingleTransformer implements rx.Single.Transformer {

    @Override
    public Object call(Object single) {
        return applySchedulers((rx.Single) single);
    }

    public rx.Single applySchedulers(rx.Single single) {
        return single
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

}
