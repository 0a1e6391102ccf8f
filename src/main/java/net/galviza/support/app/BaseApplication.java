/*
 * Keeps the application context and a PreferenceStore in static fields, so code without a Context
 * can reach them, and sets up logging, StrictMode and a crash handler. A subclass must call init
 * before either getter is used, since both return null until then. postEvent forwards to the
 * shared EventBus only when it reports observers, so an event posted with no one listening is
 * dropped.
 */
package net.galviza.support.app;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import net.galviza.support.util.EventBus;
import net.galviza.support.logging.Logger;
import net.galviza.support.util2.PreferenceStore;

public abstract class BaseApplication extends Application {

    private static Context appContext;
    private static PreferenceStore prefs;

    public static Context getAppContext() {
        return appContext;
    }

    public static PreferenceStore getPrefs() {
        return prefs;
    }

    public static void postEvent(Object event) {
        if (EventBus.getInstance().hasObservers()) {
            EventBus.getInstance().post(event);
        }
    }

    public void init(boolean debug) {
        appContext = getApplicationContext();
        prefs = new PreferenceStore(this);

        // With debug set, log lines show thread info and StrictMode defaults are turned on.
        configureLogging(debug);
        enableStrictMode(debug);
        installCrashHandler();
    }

    private void configureLogging(boolean debug) {
        Logger.getLogger()
            .setMethodCount(0)
            .setShowThreadInfo(debug)
            .disableBorder();
    }

    private void enableStrictMode(boolean debug) {
        if (debug) {
            StrictMode.enableDefaults();
        }
    }

    /**
     * CrashHandler reads the current default handler when it is constructed, so it must be built
     * before the new default is installed.
     */
    private void installCrashHandler() {
        Thread.UncaughtExceptionHandler exceptionHandler = new CrashHandler(this);
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
    }

}
