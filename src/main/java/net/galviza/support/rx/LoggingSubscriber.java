/*
 * Base Subscriber that logs errors through Logger.logException and ignores completion, so
 * subclasses implement only onNext.
 */
package net.galviza.support.rx;

import rx.Subscriber;
import net.galviza.support.logging.Logger;

public abstract class LoggingSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        Logger.logException(e);
    }

    @Override
    public void onCompleted() {
        // Do nothing
    }

}
