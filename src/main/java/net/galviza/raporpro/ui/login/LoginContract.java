/*
 * Declares the callbacks LoginPresenter uses to drive the login screen. showLoading comes when a
 * request starts, showEndpoint carries the normalized address, and the run ends in onLoginSuccess
 * or showError. showNoNetwork comes instead when the device is offline.
 */
package net.galviza.raporpro.ui.login;

public interface LoginContract {
    interface View {
        /**
         * Shows the endpoint address that is used for login.
         *
         * @param endpoint endpoint value.
         */
        void showEndpoint(String endpoint);

        /**
         * Shows the loading message when login request is started.
         */
        void showLoading();

        /**
         * Shows the given error.
         *
         * @param e thrown error.
         */
        void showError(Throwable e);

        /**
         * Shows a warn indicating there is no internet connection.
         */
        void showNoNetwork();

        /**
         * This method is called when a successful login request is performed.
         */
        void onLoginSuccess();
    }

}
