/*
 * Handles a click on one dialog button, telling the buttons apart by identity against the dialog's
 * fields. The positive button dismisses the dialog and delivers its result later, and the others
 * call their callback at once.
 */
package net.galviza.support.dialog;

import android.view.View;

import net.galviza.support.view.FButton;

class ButtonClickListener implements View.OnClickListener {
    final ContentDialog dialog;
    final FButton button;
    final ContentDialog.ButtonCallback callback;

    ButtonClickListener(ContentDialog dialog, FButton button, ContentDialog.ButtonCallback callback) {
        this.dialog = dialog;
        this.button = button;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (button == dialog.positiveButton) {
            dialog.dismiss();
            // The result runs 300 ms later, once the dismiss animation is under way.
            v.postDelayed(new ResultRunnable(this), 300);
        } else {
            // The neutral button stays open and only runs its callback.
            if (button == dialog.negativeButton)
                dialog.dismiss();
            if (callback != null)
                callback.onClick(dialog);
        }
    }
}
