package net.galviza.support.app;

import net.galviza.support.logging.Logger;

class CrashHandler implements Thread.UncaughtExceptionHandler {

    final BaseApplication application;
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    CrashHandler(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Installed as the default handler for every thread; it logs the throwable, then hands it
        // to the handler it replaced, which ends the process as usual.
        Logger.logException(ex);
        if (previous != null) previous.uncaughtException(thread, ex);
    }

}
