/*
 * Base for the app's support-library fragments that binds their ButterKnife-annotated views to the
 * inflated layout. A subclass overriding onViewCreated must call super, or its bound fields stay
 * unset.
 */
package net.galviza.raporpro.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    /**
     * Binds the subclass's views once onCreateView has returned, before onActivityCreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

}
