package net.galviza.support.dialog;

import android.content.Context;

import net.galviza.raporpro.R;
import net.galviza.support.rx.TimeoutChecks;

/**
 * Every helper builds its dialog through DialogFactory and shows it immediately. Nothing is
 * returned, so callers cannot keep or dismiss the dialog. All helpers here pass cancelable false.
 */
public class DialogHelper {

    /**
     * Displays an error dialog that notifies the user about a connection timeout.
     *
     * @param context {@link Context} being used for rendering dialogs.
     */
    public static void showConnectionTimeout(Context context) {
        showResMessage(context, R.string.error_connection_timeout);
    }

    /**
     * Displays an error dialog without a message.
     *
     * @param context {@link Context} being used for rendering dialogs.
     */
    public static void showGenericError(Context context) {
        // Passes a null message, so the dialog has neither a title nor a message.
        showTextMessage(context, null);
    }

    /**
     * Displays error information dialog with callback that notifies user about connection issues.
     *
     * @param context {@link Context} being used for rendering dialogs.
     * @param callback {@link ContentDialog.ButtonCallback} that will be called when positive button was clicked.
     */
    public static void showConnectionNotFound(Context context, ContentDialog.ButtonCallback callback) {
        // The callback runs on OK. The splash screen uses it to close itself.
        showResMessageWithCallback(context, R.string.error_connection_not_found, callback);
    }

    /**
     * Displays error dialog using given {@link Throwable}.
     *
     * @param context {@link Context} being used for rendering dialogs.
     * @param error {@link Throwable} that will be checked in order to identify and show the appropriate error message.
     */
    public static void showErrorMessage(Context context, Throwable error) {
        // Timeouts get a fixed resource message. Anything else shows getMessage(), which may be
        // null for exceptions created without a message.
        if (TimeoutChecks.isTimeout(error))
            showConnectionTimeout(context);
        else
            showTextMessage(context, error.getMessage());
    }

    /**
     * Displays error dialog needing callback.
     *
     * @param context {@link Context} being used for rendering dialogs.
     * @param error {@link Throwable} that will be checked in order to identify and show the appropriate error message.
     * @param callback {@link ContentDialog.ButtonCallback} that will be called when positive button was clicked.
     */
    public static void showErrorWithCallback(Context context, Throwable error, ContentDialog.ButtonCallback callback) {
        // Timeouts get a resource message; other errors show getMessage(). In both cases the
        // callback is attached to OK.
        if (TimeoutChecks.isTimeout(error))
            showResMessageWithCallback(context, R.string.error_connection_timeout, callback);
        else
            showTextMessageWithCallback(context, error.getMessage(), callback);
    }

    /**
     * Calls {@link #showResMessageWithCallback(Context, int, ContentDialog.ButtonCallback)} with {@code null}.
     *
     * @param context {@link Context} being used for rendering dialogs.
     * @param message res identifier of message.
     */
    public static void showResMessage(Context context, int message) {
        // With a null callback, no code of the caller runs when OK is pressed.
        showResMessageWithCallback(context, message, null);
    }

    /**
     * Calls {@link #showResTitledMessage(Context, int, int, ContentDialog.ButtonCallback)} with {@code 0} to use {@link #showResTitledMessage}
     * as if it does not have any title.
     *
     * @param context {@link Context} being used for rendering dialogs.
     * @param message res identifier of message.
     * @param callback {@link ContentDialog.ButtonCallback} that will be called when positive button was clicked.
     */
    public static void showResMessageWithCallback(Context context, int message, ContentDialog.ButtonCallback callback) {
        // Title 0 is passed because there is no title resource.
        showResTitledMessage(context, 0, message, callback);
    }

    /**
     * Displays a text only dialog with a button and title, both taken from string resources.
     *
     * @param context {@link Context} being used for rendering dialogs.
     * @param title res identifier of title.
     * @param message res identifier of message.
     * @param callback {@link ContentDialog.ButtonCallback} that will be called when positive button was clicked.
     */
    public static void showResTitledMessage(Context context, int title, int message, ContentDialog.ButtonCallback callback) {
        // One OK button with the given callback. The negative label is 0 and the negative callback
        // is null.
        DialogFactory.createWithResources(context, title, message, android.R.string.ok, 0, callback, null, false)
                .show();
    }

    /**
     * Calls {@link #showTextMessageWithCallback} with a {@code null} callback.
     *
     * @param context {@link Context} being used for rendering dialogs.
     * @param message {@link CharSequence} generic message.
     */
    public static void showTextMessage(Context context, CharSequence message) {
        showTextMessageWithCallback(context, message, null);
    }

    /**
     * Calls {@link #showTitledMessage} with {@code null} to use {@link #showTitledMessage} as if it
     * does not have any title.
     *
     * @param context {@link Context} being used for rendering dialogs.
     * @param message {@link CharSequence} generic message.
     */
    public static void showTextMessageWithCallback(Context context, CharSequence message, ContentDialog.ButtonCallback callback) {
        // A null title is passed because no title is given.
        showTitledMessage(context, null, message, callback);
    }

    /**
     * Displays a text only dialog with a button and title, both taken from strings.
     *
     * @param context {@link Context} being used for rendering dialogs.
     * @param title {@link CharSequence} title.
     * @param message {@link CharSequence} generic message.
     */
    public static void showTitledMessage(Context context, CharSequence title, CharSequence message, ContentDialog.ButtonCallback callback) {
        // Same button setup as showResTitledMessage, but with text instead of resource ids.
        DialogFactory.createWithText(context, title, message, android.R.string.ok, 0, callback, null, false)
                .show();
    }

    /**
     * Displays a dialog that has callback.
     *
     * @param context {@link Context} being used for rendering dialogs.
     * @param title {@link CharSequence} title.
     * @param message {@link CharSequence} generic message.
     * @param callback {@link ContentDialog.ButtonCallback} that will be called when positive button was clicked.
     */
    public static void showConfirmDialog(Context context, CharSequence title, CharSequence message,
                                                     ContentDialog.ButtonCallback callback) {
        // The negative callback is null, but unlike the other single-callback helpers this one
        // still shows a Cancel button.
        showTitledMessageWithCallbacks(context, title, message, callback, null);
    }

    /**
     * Displays a dialog that has callbacks.
     *
     * @param context {@link Context} being used for rendering dialogs.
     * @param title {@link CharSequence} title.
     * @param message {@link CharSequence} generic message.
     * @param positiveCallback {@link ContentDialog.ButtonCallback} that will be called when positive button was clicked.
     * @param negativeCallback {@link ContentDialog.ButtonCallback} that will be called when negative button was clicked.
     */
    public static void showTitledMessageWithCallbacks(Context context, CharSequence title, CharSequence message,
                                              ContentDialog.ButtonCallback positiveCallback, ContentDialog.ButtonCallback negativeCallback) {
        // The only helper that passes a negative label: OK and Cancel, each with its own callback.
        DialogFactory.createWithText(context, title, message, android.R.string.ok, android.R.string.cancel,
                positiveCallback, negativeCallback, false)
                .show();
    }
}
