package net.galviza.support.util2;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

/**
 * Pairs with HideListener: onAnimationCancel here starts slideDown, whose listener's onAnimationCancel starts slideUp.
 */
final class ShowListener extends ViewPropertyAnimatorListenerAdapter {

    @Override
    public void onAnimationStart(View view) {
        super.onAnimationStart(view);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(View view) {
        super.onAnimationCancel(view);
        ViewAnimator.slideDown(view);
    }

}
