/*
 * Runs the platform dismissal of the dialog once finishDismiss has posted it.
 */
package net.galviza.support.dialog;

class DismissRunnable implements Runnable {
    final ContentDialog dialog;

    DismissRunnable(ContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.superDismiss();
    }
}
