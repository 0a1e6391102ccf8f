/*
 * Finishes an animated dismissal of ContentDialog. The root view uses a hardware layer while the
 * animation runs, and the layer is removed at the end before the real dismissal is posted through
 * finishDismiss.
 */
package net.galviza.support.dialog;

import android.view.View;
import android.view.animation.Animation;

import net.galviza.support.view.animation.AnimationAdapter;

class DismissAnimationListener extends AnimationAdapter {

    final ContentDialog dialog;

    DismissAnimationListener(ContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        super.onAnimationStart(animation);
        dialog.parentLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        dialog.parentLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        dialog.finishDismiss();
    }
}
