package net.galviza.support.util2;

import android.support.v4.j.bk;
import android.view.View;

/**
 * Pairs with HideListener: c here starts slideDown, whose listener's c starts fadeOut.
 */
final class ShowListener extends bk {

    @Override
    public void a(View view) {
        super.a(view);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void c(View view) {
        super.c(view);
        ViewAnimator.slideDown(view);
    }

}
