/*
 * Settings screen that shows the endpoint, the two number separators and a version line, and turns
 * taps on their rows into actions. At creation, the separator values are read from FormatSettings
 * into two fields. setDecimal and setGroup open input dialogs prefilled from those fields, and the
 * separator listeners write the accepted value back to the field, the label and FormatSettings.
 * Row taps reach these methods through the click listeners that SettingsActivity_ViewBinding
 * attaches.
 */
package net.galviza.raporpro.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.OnClick;

import net.galviza.raporpro.R;
import net.galviza.raporpro.util.FormatSettings;
import net.galviza.raporpro.util.SystemUtils;
import net.galviza.raporpro.data.remote.PrefsManager;
import net.galviza.raporpro.ui.base.BaseActivity;
import net.galviza.raporpro.ui.login.LoginActivity;
import net.galviza.support.dialog.ContentDialog;
import net.galviza.support.util.IntentHelper;
import net.galviza.support.view.FTextView;
import net.galviza.support.dialog.DialogHelper;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.endpoint) FTextView tvEndpoint;
    @BindView(R.id.version) FTextView tvVersion;
    @BindView(R.id.separator_decimal) FTextView tvDecimal;
    @BindView(R.id.separator_group) FTextView tvGroup;

    /**
     * Current separators. They prefill the input dialogs and are replaced by the listeners when
     * input is accepted.
     */
    String groupSeparator, decimalSeparator;

    /**
     * Launches the screen through IntentHelper's builder with an explicit intent for this class.
     */
    public static void start(Context context) {

        Intent starter = new Intent(context, SettingsActivity.class);
        IntentHelper.newBuilder(context)
            .setIntent(starter)
            .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Runs after setContentView because it writes to the text views of that layout.
        loadSettingValues();

        // Slide was added in Lollipop, so older releases skip the enter transition.
        if (SystemUtils.isLollipopOrLater()) {
            Slide slide = new Slide(Gravity.LEFT);
            applyEnterTransition(slide);
        }
    }

    private void loadSettingValues() {
        groupSeparator = FormatSettings.getGroup();
        decimalSeparator = FormatSettings.getDecimal();

        tvEndpoint.setText(PrefsManager.getInstance().getEndpoint());
        tvDecimal.setText(decimalSeparator);
        tvGroup.setText(groupSeparator);
        tvVersion.setText(getString(R.string.version, "1.0.8"));
    }

    @OnClick(R.id.endpoint_layout) void showLogin() {
        LoginActivity.start(this);
    }

    @OnClick(R.id.decimal_layout) void setDecimal() {
        ContentDialog dialog = new ContentDialog.Builder(this)
            .setContentType(ContentDialog.Builder.INPUT)
            .setTitleRes(R.string.separator_decimal)
            .setInput(decimalSeparator, new DecimalSeparatorListener(this))
            .setPositiveButtonRes(android.R.string.ok)
            .setNegativeButtonRes(android.R.string.cancel)
            .create();

        dialog.show();
    }

    @OnClick(R.id.group_layout) void setGroup() {
        ContentDialog dialog = new ContentDialog.Builder(this)
            .setContentType(ContentDialog.Builder.INPUT)
            .setTitleRes(R.string.separator_group)
            .setInput(groupSeparator, new GroupSeparatorListener(this))
            .setPositiveButtonRes(android.R.string.ok)
            .setNegativeButtonRes(android.R.string.cancel)
            .create();

        dialog.show();
    }

    /**
     * Without a network connection, a connection-not-found dialog is shown instead of calling
     * IntentHelper.rateApp.
     */
    @OnClick(R.id.version_layout) void checkVersion() {
        if (!isNetworkAvailable()) {
            DialogHelper.showConnectionNotFound(this, null);
        } else {
            IntentHelper.rateApp(this);
        }
    }

}
