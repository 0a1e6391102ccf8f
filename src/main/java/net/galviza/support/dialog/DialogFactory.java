/*
 * Builds message-type ContentDialogs, without showing them, that have a positive and a negative
 * button. The two methods differ only in whether title and message arrive as string resource ids
 * or as CharSequence. DialogHelper passes 0 as negativeText and null as the negative callback for
 * single-button dialogs, and 0 or null as the title for untitled ones. Callers must call show on
 * the result.
 */
package net.galviza.support.dialog;

import android.content.Context;

public class DialogFactory {

    public static ContentDialog createWithResources(Context context, int title, int message,
            int positiveText, int negativeText, ContentDialog.ButtonCallback positiveCallback,
            ContentDialog.ButtonCallback negativeCallback, boolean cancelable) {
        // MESSAGE holds a title, a message and up to two buttons, with no item list.
        return new ContentDialog.Builder(context)
                .setContentType(ContentDialog.Builder.MESSAGE)
                .setTitleRes(title)
                .setMessageRes(message)
                .setPositiveButtonRes(positiveText, positiveCallback)
                .setNegativeButtonRes(negativeText, negativeCallback)
                .setCancelable(cancelable)
                .create();
    }

    /**
     * Same as createWithResources except that title and message are text; a null title from
     * DialogHelper is passed straight to setTitle.
     */
    public static ContentDialog createWithText(Context context, CharSequence title,
            CharSequence message, int positiveText, int negativeText,
            ContentDialog.ButtonCallback positiveCallback, ContentDialog.ButtonCallback negativeCallback,
            boolean cancelable) {
        return new ContentDialog.Builder(context)
                .setContentType(ContentDialog.Builder.MESSAGE)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonRes(positiveText, positiveCallback)
                .setNegativeButtonRes(negativeText, negativeCallback)
                .setCancelable(cancelable)
                .create();
    }
}
