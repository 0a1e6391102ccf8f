package net.galviza.raporpro.ui.splash;

import net.galviza.raporpro.ui.login.LoginActivity;
import net.galviza.support.dialog.ContentDialog;

/**
 * Redirects to {@link LoginActivity} after the error dialog is confirmed, so the user can log in again.
 */
class LoginRedirectListener implements ContentDialog.ButtonCallback {

    final SplashActivity activity;

    LoginRedirectListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ContentDialog dialog) {
        // Login is started before this screen closes, so the user lands on the login form.
        LoginActivity.start(activity);
        activity.closeScreen();
    }
}
