/*
 * Shows a toast from a string resource or a string, using LENGTH_SHORT unless a length is given.
 * Each call creates and shows a new Toast and must come from a thread with a Looper.
 */
package net.galviza.support.util2;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, int resId) {
        showToast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int length) {
        Toast.makeText(context, text, length).show();
    }

    public static void showToast(Context context, int resId, int length) {
        Toast.makeText(context, resId, length).show();
    }

}
