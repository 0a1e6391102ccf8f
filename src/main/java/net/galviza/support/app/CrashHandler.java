package net.galviza.support.app;

import net.galviza.support.logging.Logger;

class CrashHandler implements Thread.UncaughtExceptionHandler {

    final BaseApplication application;

    CrashHandler(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Installed as the default handler for every thread; it only logs the throwable.
        Logger.logException(ex);
    }

}
