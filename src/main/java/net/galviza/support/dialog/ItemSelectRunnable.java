/*
 * Delivers a picked list item to the dialog's single-choice callback after the delay in
 * notifyItemSelected. Nothing happens if no callback is set.
 */
package net.galviza.support.dialog;

class ItemSelectRunnable implements Runnable {

    final int index;
    final ContentDialog dialog;
    final CharSequence item;

    ItemSelectRunnable(ContentDialog dialog, int index, CharSequence item) {
        this.dialog = dialog;
        this.index = index;
        this.item = item;
    }

    @Override
    public void run() {
        if (dialog.singleChoiceCallback != null)
            dialog.singleChoiceCallback.onSingleChoice(dialog, index, item);
    }
}
