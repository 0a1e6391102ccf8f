/*
 * View helpers: run a task on a global layout, and detect an editor submit.
 */
package net.galviza.support.util2;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

public class ViewUtils {

    public static void runOnGlobalLayout(View view, Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(view, runnable));
    }

    public static boolean isImeSubmit(int actionId, KeyEvent event) {
        // True for an Enter key event or for the Done IME action. Any other action that comes with
        // a null event gives false.
        boolean keyCodeEvent = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        boolean imeDone = actionId == EditorInfo.IME_ACTION_DONE;
        return keyCodeEvent || imeDone;
    }

}
