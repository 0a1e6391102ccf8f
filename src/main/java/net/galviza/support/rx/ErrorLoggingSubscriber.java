package net.galviza.support.rx;

import c.u;
import net.galviza.support.logging.Logger;

public abstract class ErrorLoggingSubscriber<T> extends u<T> {

    /**
     * Hands the throwable to Logger.logException and does nothing else with it.
     */
    @Override
    public void a(Throwable e) {
        Logger.logException(e);
    }

}
