/*
 * Delayed step of TextViewHelper.setTemporaryText. It sets the stored text and enables the view
 * again, animating the parent's bounds when animated is set.
 */
package net.galviza.support.util2;

import android.widget.TextView;

final class TemporaryTextRunnable implements Runnable {

    final TextView view;
    final CharSequence text;
    final boolean animated;

    TemporaryTextRunnable(TextView view, CharSequence text, boolean animated) {
        this.view = view;
        this.text = text;
        this.animated = animated;
    }

    @Override
    public void run() {
        TextViewHelper.setTextAndEnabled(view, text, true, animated);
    }

}
