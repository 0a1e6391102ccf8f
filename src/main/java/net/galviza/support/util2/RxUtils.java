/*
 * Public factories for this package's package-private transformers and null filter, plus an
 * unsubscribe helper.
 */
package net.galviza.support.util2;

import rx.Observable;
import rx.Subscription;

public class RxUtils {

    public static <T> Observable.Transformer<T, T> ioToMainTransformer() {
        return new IoToMainTransformer<>();
    }

    public static <T> rx.Single.Transformer<T, T> ioToMainSingleTransformer() {
        return new IoToMainSingleTransformer<>();
    }

    public static <T> rx.functions.Func1<T, Boolean> notNullFilter() {
        return new NotNullFilter<>();
    }

    /**
     * Null and already unsubscribed subscriptions are skipped, so repeated calls on the same
     * subscription are harmless.
     */
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
