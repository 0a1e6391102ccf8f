/*
 * Makes a Single subscribe on the io scheduler and deliver its result or error on the Android main
 * thread.
 */
package net.galviza.support.util2;

final class IoToMainSingleTransformer<T> implements rx.Single.Transformer<T, T> {

    @Override
    public rx.Single<T> call(rx.Single<T> single) {
        return applySchedulers(single);
    }

    public rx.Single<T> applySchedulers(rx.Single<T> single) {
        return single
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

}
