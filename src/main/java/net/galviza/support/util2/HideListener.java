package net.galviza.support.util2;

import android.support.v4.j.bk;
import android.view.View;

/**
 * b sets the view to GONE; c hands the view back to fadeOut.
 */
final class HideListener extends bk {

    @Override
    public void c(View view) {
        super.c(view);
        ViewAnimator.fadeOut(view);
    }

    @Override
    public void b(View view) {
        super.b(view);
        view.setVisibility(View.GONE);
    }

}
