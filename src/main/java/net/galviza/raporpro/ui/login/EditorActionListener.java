/*
 * Forwards editor actions from the endpoint field to LoginActivity.done and returns its result.
 * That result tells Android whether the action was consumed, and done always returns false.
 */
package net.galviza.raporpro.ui.login;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    EditorActionListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override public boolean onEditorAction(TextView source, int action, KeyEvent event) {
        return activity.done(action, event);
    }
}
