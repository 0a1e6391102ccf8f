/*
 * Declares the three view callbacks through which SplashPresenter and MenuSubscriber drive the
 * splash screen.
 */
package net.galviza.raporpro.ui.splash;

public interface SplashContract {

    interface SplashView {
        void showNoConnection();

        void showError(Throwable error);

        void showFavorites();
    }
}
