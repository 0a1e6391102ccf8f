/*
 * Connects LoginActivity's annotated fields and handlers to views inside the given source. It
 * looks up the three input layouts and the done button, then attaches listeners for submit, demo
 * and the endpoint editor action. unbind reverses all of this by clearing the fields and detaching
 * each listener.
 */
package net.galviza.raporpro.ui.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.base.BaseActivity_ViewBinding;
import net.galviza.support.view.FButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  private View doneView;
  private View demoView;
  private View endpointView;

  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.lUsername = Utils.findRequiredViewAsType(source, R.id.username_layout, "field 'lUsername'", TextInputLayout.class);
    target.lPassword = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'lPassword'", TextInputLayout.class);
    target.lEndpoint = Utils.findRequiredViewAsType(source, R.id.endpoint_layout, "field 'lEndpoint'", TextInputLayout.class);
    View view;
    // One lookup serves both the btnDone field and the click listener, and doneView keeps the
    // reference so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.done, "field 'btnDone' and method 'onClickLogin'");
    target.btnDone = Utils.castView(view, R.id.done, "field 'btnDone'", FButton.class);
    doneView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.demo, "method 'onClickDemo'");
    demoView = view;
    view.setOnClickListener(new DemoClickListener(this, target));
    // The endpoint view is cast to TextView to attach the editor listener, so R.id.endpoint must
    // be a TextView.
    view = Utils.findRequiredView(source, R.id.endpoint, "method 'done'");
    endpointView = view;
    ((TextView) view).setOnEditorActionListener(new EditorActionListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is captured first so its fields can still be cleared after super.unbind runs.
    T target = this.target;

    super.unbind();

    target.lUsername = null;
    target.lPassword = null;
    target.lEndpoint = null;
    target.btnDone = null;

    doneView.setOnClickListener(null);
    doneView = null;
    demoView.setOnClickListener(null);
    demoView = null;
    ((TextView) endpointView).setOnEditorActionListener(null);
    endpointView = null;
  }
}
