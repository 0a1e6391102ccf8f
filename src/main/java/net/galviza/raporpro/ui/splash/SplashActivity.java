/*
 * Splash screen that decides where the app goes at launch. If PrefsManager reports an active
 * session, it starts SplashPresenter, which calls back into the three show methods here. Otherwise
 * it opens login and closes itself. Each outcome ends with closeScreen, called either directly or
 * by a dialog button listener.
 */
package net.galviza.raporpro.ui.splash;

import android.os.Bundle;

import net.galviza.raporpro.R;
import net.galviza.raporpro.data.remote.PrefsManager;
import net.galviza.raporpro.ui.base.BaseActivity;
import net.galviza.raporpro.ui.favorite.FavoriteActivity;
import net.galviza.raporpro.ui.login.LoginActivity;
import net.galviza.support.dialog.DialogHelper;

public class SplashActivity extends BaseActivity implements SplashContract.SplashView {

    private SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The presenter is created before the branch so that onDestroy can call stop even when the
        // login path was taken.
        presenter = new SplashPresenter(this);

        if (PrefsManager.getInstance().isActive()) {
            presenter.start();
        } else {
            LoginActivity.start(this);
            closeScreen();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending login or menu request so its callbacks do not reach this activity
        // after it is destroyed.
        presenter.stop();
    }

    @Override
    public void showNoConnection() {
        DialogHelper.showConnectionNotFound(this, new ContinueListener(this));
    }

    @Override
    public void showError(Throwable error) {
        DialogHelper.showErrorWithCallback(this, error, new LoginRedirectListener(this));
    }

    @Override
    public void showFavorites() {
        FavoriteActivity.start(this);
        closeScreen();
    }
}
