package net.galviza.support.util2;

import c.h_2;
import c.w;

public class RxUtils {

    public static <T> h_2.c_2<T, T> ioToMainTransformer() {
        return new IoToMainTransformer();
    }

    public static <T> c.l.b_2<T, T> ioToMainSingleTransformer() {
        return new IoToMainSingleTransformer();
    }

    public static <T> c.c.e<T, Boolean> notNullFilter() {
        return new NotNullFilter();
    }

    public static void unsubscribe(w subscription) {
        // Null or already unsubscribed subscriptions are skipped, so repeated calls do nothing
        // more.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
