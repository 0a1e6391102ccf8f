/*
 * Delivers the result of a positive-button press once the dialog has begun dismissing, choosing
 * what to report from the content type. Values are read straight from the dialog's views and
 * adapter and handed to the matching callback. A missing callback skips delivery silently.
 */
package net.galviza.support.dialog;

class ResultRunnable implements Runnable {
    final ButtonClickListener listener;

    ResultRunnable(ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Each case reads only the view that bindViews created for that type, so the content type
        // must not change after the dialog is built.
        switch (listener.dialog.contentType) {
            case ContentDialog.Builder.SINGLE_CHOICE:
                // Only an OptionsAdapter can report a selection, so when the caller supplied an
                // adapter no choice callback runs.
                if (listener.dialog.singleChoiceCallback != null && listener.dialog.adapter instanceof OptionsAdapter) {
                    OptionsAdapter adapter = (OptionsAdapter) listener.dialog.adapter;
                    listener.dialog.singleChoiceCallback.onSingleChoice(listener.dialog,
                            adapter.getSelectedIndex(), adapter.getSelectedItem());
                }
                break;
            case ContentDialog.Builder.MULTI_CHOICE:
                if (listener.dialog.multiChoiceCallback != null && listener.dialog.adapter instanceof OptionsAdapter) {
                    OptionsAdapter adapter = (OptionsAdapter) listener.dialog.adapter;
                    listener.dialog.multiChoiceCallback.onMultiChoice(listener.dialog,
                            adapter.getSelectedIndexArray(), adapter.getSelectedItems());
                }
                break;
            case ContentDialog.Builder.DATE:
                if (listener.dialog.dateCallback != null) {
                    // The month is zero-based, as DatePicker returns it.
                    listener.dialog.dateCallback.onDateSet(listener.dialog,
                            listener.dialog.datePicker.getYear(),
                            listener.dialog.datePicker.getMonth(),
                            listener.dialog.datePicker.getDayOfMonth());
                }
                break;
            case ContentDialog.Builder.NUMBER:
                // Reports the value the dialog opened with and the value now on the picker.
                if (listener.dialog.numberCallback != null)
                    listener.dialog.numberCallback.onNumberSet(listener.dialog,
                            listener.dialog.numberValue, listener.dialog.numberPicker.getValue());
                break;
            case ContentDialog.Builder.INPUT:
                if (listener.dialog.inputCallback != null)
                    listener.dialog.inputCallback.onInput(listener.dialog, listener.dialog.maskedInput.getUnmaskedText(true));
                break;
            case ContentDialog.Builder.INPUT_AUTO_COMPLETE:
                if (listener.dialog.inputCallback != null)
                    listener.dialog.inputCallback.onInput(listener.dialog, listener.dialog.autoCompleteInput.getText());
                break;
            // Message, list, custom-view and progress dialogs fall back to the positive button's
            // own callback. For the other types that callback is never called.
            default:
                if (listener.callback != null)
                    listener.callback.onClick(listener.dialog);
        }
    }
}
