/*
 * Pass an anonymous subclass to Animation.setAnimationListener and override, say, onAnimationEnd
 * alone; the other callbacks then do nothing.
 */
package net.galviza.support.view.animation;

import android.view.animation.Animation;

/**
 * An AnimationListener that does nothing, so subclasses override only what they need.
 */
public class AnimationAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
