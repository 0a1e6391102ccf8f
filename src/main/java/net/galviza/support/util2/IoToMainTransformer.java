package net.galviza.support.util2;

import rx.Observable;

/**
 * Raw type; call casts its argument, so input that is not an Observable throws ClassCastException.
 */
final class IoToMainTransformer implements Observable.Transformer {

    @Override
    public Object call(Object observable) {
        return applySchedulers((Observable) observable);
    }

    public Observable applySchedulers(Observable observable) {
        return observable
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

}
