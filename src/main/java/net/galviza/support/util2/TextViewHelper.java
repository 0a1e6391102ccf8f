/*
 * Sets text on a TextView, sets its enabled state and can animate the parent's bounds change.
 * Every immediate setter disables the view. Only the delayed step of setTemporaryText, run by
 * TemporaryTextRunnable, enables it again.
 */
package net.galviza.support.util2;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextViewHelper {

    public static void setTextSizeRes(TextView textView, int dimenRes) {
        // dimenRes is a dimension resource id; its pixel size is set in raw pixels, so no second
        // scaling happens.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getContext().getResources().getDimensionPixelSize(dimenRes));
    }

    public static void setTemporaryText(TextView textView, int text, int temporary) {
        setTemporaryText(textView, text, temporary, true);
    }

    public static void setTemporaryText(TextView textView, int text, int temporary, boolean animated) {
        final Context context = textView.getContext();
        setTemporaryText(textView, context.getString(text), context.getString(temporary), animated);
    }

    /**
     * Shows text at once with the view disabled, then after 1000 ms shows temporary and enables
     * the view. The Handler binds to the calling thread's Looper, so this must be called from a
     * Looper thread, normally the main thread.
     */
    public static void setTemporaryText(TextView textView, CharSequence text, CharSequence temporary, boolean animated) {
        setText(textView, text, animated);
        new Handler().postDelayed(new TemporaryTextRunnable(textView, temporary, animated), 1000);
    }

    public static void setTextResAnimated(TextView textView, int text) {
        setTextRes(textView, text, true);
    }

    public static void setTextRes(TextView textView, int text, boolean animated) {
        final Context context = textView.getContext();
        setTextAndEnabled(textView, context.getString(text), false, animated);
    }

    public static void setText(TextView textView, CharSequence text, boolean animated) {
        setTextAndEnabled(textView, text, false, animated);
    }

    /**
     * enabled is set before the text. With animated, the parent must be a ViewGroup; a transition
     * starts there so the size change caused by the new text animates.
     */
    public static void setTextAndEnabled(TextView textView, CharSequence text, boolean enabled, final boolean animated) {
        textView.setEnabled(enabled);
        textView.setText(text);

        if (animated) {
            final ViewGroup layoutParent = (ViewGroup) textView.getParent();
            ViewAnimator.animateBoundsChange(layoutParent);
        }
    }

}
