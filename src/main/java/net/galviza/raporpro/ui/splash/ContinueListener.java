package net.galviza.raporpro.ui.splash;

import net.galviza.support.dialog.ContentDialog;

/**
 * Closes {@link SplashActivity} once the dialog about the missing network connection, which was checked in
 * {@link SplashPresenter}, is confirmed.
 */
class ContinueListener implements ContentDialog.ButtonCallback {

    final SplashActivity activity;

    ContinueListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ContentDialog dialog) {
        // Nothing else is started here, so confirming just closes the splash.
        activity.closeScreen();
    }
}
