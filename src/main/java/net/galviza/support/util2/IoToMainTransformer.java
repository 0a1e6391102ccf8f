/*
 * Makes an Observable do its subscription work on the io scheduler and deliver each item and
 * terminal event on the Android main thread.
 */
package net.galviza.support.util2;

import rx.Observable;

final class IoToMainTransformer<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return applySchedulers(observable);
    }

    public Observable<T> applySchedulers(Observable<T> observable) {
        return observable
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

}
