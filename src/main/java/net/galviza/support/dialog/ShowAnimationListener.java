/*
 * Finishes an animated show of ContentDialog. The root view uses a hardware layer while the
 * animation runs, and at the end the layer is removed and the platform onStart that ContentDialog
 * held back is run.
 */
package net.galviza.support.dialog;

import android.view.View;
import android.view.animation.Animation;

import net.galviza.support.view.animation.AnimationAdapter;

class ShowAnimationListener extends AnimationAdapter {

    final ContentDialog dialog;

    ShowAnimationListener(ContentDialog dialog) {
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
        dialog.superOnStart();
    }
}
