/*
 * Cancels a view's animations, slides a view vertically into or out of place over 200 ms, and
 * animates layout bounds changes in a container.
 */
package net.galviza.support.util2;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

public class ViewAnimator {

    public static void cancelAnimation(View view) {
        view.clearAnimation();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            view.animate().cancel();
        }
    }

    /**
     * Moves the view back to zero translation. ShowListener makes it visible when the animation
     * starts and starts slideDown if the animation is cancelled.
     */
    public static void slideUp(View view) {
        ViewCompat.animate(view).translationY(0.0F).setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator()).setDuration(200L).setListener(new ShowListener()).start();
    }

    /**
     * Shifts the view down by its own height. HideListener sets it GONE at the end and starts
     * slideUp if the animation is cancelled.
     */
    public static void slideDown(View view) {
        ViewCompat.animate(view).translationY(view.getHeight()).setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator()).setDuration(200L).setListener(new HideListener()).start();
    }

    public static void animateBoundsChange(ViewGroup container) {
        // Below KitKat the bounds change happens without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(container, new ChangeBounds());
        }
    }

}
