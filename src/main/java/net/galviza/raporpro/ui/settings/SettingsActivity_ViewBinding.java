/*
 * ButterKnife binding for SettingsActivity that extends the base activity binding. The constructor
 * first lets the base bind its own views. It then assigns the four text views and gives each of
 * the four tappable rows a debouncing listener that calls the matching activity method. unbind
 * reverses this, clearing the fields and detaching every row listener so the views no longer point
 * at the activity.
 */
package net.galviza.raporpro.ui.settings;

import android.view.View;

import butterknife.internal.Utils;

import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.base.BaseActivity_ViewBinding;
import net.galviza.support.view.FTextView;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The rows are kept so that unbind can detach their listeners.
     */
    private View endpointLayout;

    private View decimalLayout;

    private View groupLayout;

    private View versionLayout;

    public SettingsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Each lookup throws if its id is missing from the layout, naming the field or method in
        // the message.
        target.tvDecimal = Utils.findRequiredViewAsType(source, R.id.separator_decimal, "field 'tvDecimal'", FTextView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.separator_group, "field 'tvGroup'", FTextView.class);
        target.tvEndpoint = Utils.findRequiredViewAsType(source, R.id.endpoint, "field 'tvEndpoint'", FTextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'tvVersion'", FTextView.class);
        view = Utils.findRequiredView(source, R.id.endpoint_layout, "method 'showLogin'");
        endpointLayout = view;
        view.setOnClickListener(new EndpointClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.decimal_layout, "method 'setDecimal'");
        decimalLayout = view;
        view.setOnClickListener(new DecimalClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.group_layout, "method 'setGroup'");
        groupLayout = view;
        view.setOnClickListener(new GroupClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.version_layout, "method 'checkVersion'");
        versionLayout = view;
        view.setOnClickListener(new VersionClickListener(this, target));

    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind(), so the clearing below does not rely
        // on this.target afterwards.
        T target = this.target;
        super.unbind();

        target.tvDecimal = null;
        target.tvGroup = null;
        target.tvEndpoint = null;
        target.tvVersion = null;

        endpointLayout.setOnClickListener(null);
        endpointLayout = null;
        decimalLayout.setOnClickListener(null);
        decimalLayout = null;
        groupLayout.setOnClickListener(null);
        groupLayout = null;
        versionLayout.setOnClickListener(null);
        versionLayout = null;
    }
}
