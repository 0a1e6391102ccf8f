/*
 * Login screen that reads the username, password and endpoint, checks them, and hands them to
 * LoginPresenter, which answers through the LoginContract.View callbacks below. The done button,
 * the keyboard submit on the endpoint field and the demo button all lead into onClickLogin. The
 * presenter is created in onCreate and stopped in onDestroy, so its login chain lives only as long
 * as the screen.
 */
package net.galviza.raporpro.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.base.BaseActivity;
import net.galviza.raporpro.ui.favorite.FavoriteActivity;
import net.galviza.support.util.InputValidator;
import net.galviza.support.dialog.DialogHelper;
import net.galviza.support.util2.ViewUtils;
import net.galviza.support.util2.TextViewHelper;
import net.galviza.support.view.FButton;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.username_layout) TextInputLayout lUsername;
    @BindView(R.id.password_layout) TextInputLayout lPassword;
    @BindView(R.id.endpoint_layout) TextInputLayout lEndpoint;
    @BindView(R.id.done) FButton btnDone;

    /**
     * These are filled by validateInput just before each login, and onClickLogin reads them right
     * after it.
     */
    private String username;
    private String password;
    private String endpoint;
    private LoginPresenter presenter;

    /**
     * Helper static function to start activity.
     *
     * @param context activity launcher.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, LoginActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Passing the activity as the view lets the presenter call back showLoading, showError and
        // the other callbacks.
        presenter = new LoginPresenter(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's current login chain when the screen goes away.
        presenter.stop();
    }

    @Override public void showEndpoint(String endpoint) {
        lEndpoint.getEditText().setText(endpoint);
    }

    @Override public void showNoNetwork() {
        DialogHelper.showConnectionNotFound(this, null);
    }

    @Override public void showLoading() {
        TextViewHelper.setTextResAnimated(btnDone, R.string.loading_login);
    }

    @Override public void showError(Throwable e) {
        // The button gets the error text, with the login text given as its follow-up, and the
        // dialog shows the details of e.
        TextViewHelper.setTemporaryText(btnDone, R.string.error_login, R.string.login);
        DialogHelper.showErrorMessage(this, e);
    }

    @Override public void onLoginSuccess() {
        TextViewHelper.setTemporaryText(btnDone, R.string.success_login, R.string.login);
        FavoriteActivity.start(this);
        closeScreen();
    }

    /**
     * Checks all the fields and get values to member variables.
     *
     * @return false if at least one input field has validation error.
     */
    private boolean validateInput() {
        username = lUsername.getEditText().getText().toString().trim();
        password = lPassword.getEditText().getText().toString().trim();
        endpoint = lEndpoint.getEditText().getText().toString().trim();
        // The && chain stops at the first field that fails, so later validators are not called.
        // The endpoint must pass validateUrl before the presenter adds a scheme or a trailing
        // slash.
        return InputValidator.validateNotEmpty(lUsername, username)
                && InputValidator.validateNotEmpty(lPassword, password)
                && InputValidator.validateUrl(lEndpoint, endpoint);
    }

    @OnEditorAction(R.id.endpoint) boolean done(int actionId, KeyEvent event) {
        if (ViewUtils.isImeSubmit(actionId, event)) {
            onClickLogin();
        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs
        // after a submit.
        return false;
    }

    @OnClick(R.id.done) void onClickLogin() {
        if (validateInput()) {
            presenter.login(endpoint, username, password);
        }
    }

    @OnClick(R.id.demo) void onClickDemo() {
        lUsername.getEditText().setText("demo");
        lPassword.getEditText().setText("demo");
        // The endpoint comes from the raporpro.demo.endpoint system property, or the built-in
        // default when it is not set. All three fields then go through the normal validation and
        // submit path.
        lEndpoint.getEditText().setText(System.getProperty("raporpro.demo.endpoint", "http://203.0.113.100:83/Service1.svc/"));
        onClickLogin();
    }

}
