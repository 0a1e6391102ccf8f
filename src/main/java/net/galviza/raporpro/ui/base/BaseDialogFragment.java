/*
 * Dialog fragment base whose show method uses the runtime class's simple name as the fragment tag.
 */
package net.galviza.raporpro.ui.base;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {

    public void show(FragmentManager manager) {
        super.show(manager, getClass().getSimpleName());
    }

}
