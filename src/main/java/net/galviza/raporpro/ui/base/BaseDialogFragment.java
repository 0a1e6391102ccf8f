package net.galviza.raporpro.ui.base;

import android.support.v4.b.ab;
import android.support.v4.b.t;

public abstract class BaseDialogFragment extends t {

    /**
     * Passes the simple class name, so every instance of one subclass uses the same string.
     */
    public void showFragment(ab transaction) {
        super.a(transaction, getClass().getSimpleName());
    }

}
