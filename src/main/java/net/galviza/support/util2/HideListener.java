package net.galviza.support.util2;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

/**
 * onAnimationEnd sets the view to GONE; onAnimationCancel hands the view back to slideUp.
 */
final class HideListener extends ViewPropertyAnimatorListenerAdapter {

    @Override
    public void onAnimationCancel(View view) {
        super.onAnimationCancel(view);
        ViewAnimator.slideUp(view);
    }

    @Override
    public void onAnimationEnd(View view) {
        super.onAnimationEnd(view);
        view.setVisibility(View.GONE);
    }

}
