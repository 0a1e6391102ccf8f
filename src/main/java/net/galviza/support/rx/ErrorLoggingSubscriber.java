/*
 * Base SingleSubscriber that passes errors to Logger.logException; subclasses supply only
 * onSuccess.
 */
package net.galviza.support.rx;

import rx.SingleSubscriber;
import net.galviza.support.logging.Logger;

public abstract class ErrorLoggingSubscriber<T> extends SingleSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        Logger.logException(e);
    }

}
