/*
 * Application class that runs the base class setup, then calls init(false).
 */
package net.galviza.raporpro;

import net.galviza.support.app.BaseApplication;

public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        init(false);
    }
}
