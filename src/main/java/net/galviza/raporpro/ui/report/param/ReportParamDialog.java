/*
 * A bottom-anchored, full-width dialog that lists a report's parameters for editing before the
 * report opens. newInstance packs the parameters, title, id, type and finish flag into the
 * fragment arguments. onActivityCreated reads them back and fills the list through
 * ReportParamAdapter. Pressing done dismisses the dialog. If there are parameters and the fragment
 * is still attached, it also starts ReportActivity with the values held by the adapter.
 */
package net.galviza.raporpro.ui.report.param;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.galviza.raporpro.R;
import net.galviza.raporpro.data.model.Param;
import net.galviza.raporpro.ui.base.BaseListDialogFragment;
import net.galviza.raporpro.ui.report.ReportActivity;
import net.galviza.support.dialog.ContentDialog;
import net.galviza.support.util2.Validators;

public class ReportParamDialog extends BaseListDialogFragment {

    private ArrayList<Param> params;
    private int reportId;
    private String title;
    private ReportParamAdapter adapter;
    private int reportType;
    private boolean finishOnClose;


    /**
     * These argument keys must match the ones read in loadArguments. The params travel as a
     * Parcelable list, so Param has to be Parcelable.
     */
    public static ReportParamDialog newInstance(String name, int id, ArrayList<Param> params, int type, boolean finish) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("param", params);
        args.putString("title", name);
        args.putInt("id", id);
        args.putInt("type", type);
        args.putBoolean("finish", finish);

        ReportParamDialog fragment = new ReportParamDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_report_param, null);
        // Binding happens before the dialog is built, so the done button and the fields bound by
        // the base binding refer to this inflated view.
        ButterKnife.bind(this, view);
        return new ContentDialog.Builder(getContext())
                .setContentType(ContentDialog.Builder.CUSTOM_VIEW)
                .setCustomView(view)
                .setGravity(Gravity.BOTTOM)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are loaded here, after onCreateDialog has bound the views, because
        // setupAdapter needs mRecyclerView.
        loadArguments();
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }


    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }


    private void loadArguments() {
        Bundle arg = getArguments();
        // With no arguments, the list gets no adapter and params stays null.
        if (arg != null) {
            params = arg.getParcelableArrayList("param");
            reportId = arg.getInt("id");
            title = arg.getString("title");
            reportType = arg.getInt("type");
            finishOnClose = arg.getBoolean("finish");
            setupAdapter();
        }
    }


    private void setupAdapter() {
        // A new adapter is created only when the list has none. Otherwise the params are handed to
        // the stored adapter.
        if (mRecyclerView.getAdapter() == null) {
            adapter = new ReportParamAdapter(params);
            mRecyclerView.setAdapter(adapter);

        } else
            adapter.setParams(params);
    }


    public boolean isParamsEmpty() {
        return Validators.isEmpty(params);
    }


    /**
     * dismiss runs first. The launch needs getActivity(), so isAdded skips it once the fragment is
     * detached. Values come from adapter.getParams(), not the params field. If there are no
     * params, the dialog only closes.
     */
    @OnClick(R.id.done)  void close() {
        dismiss();

        if(!isParamsEmpty())
            if(isAdded()){
                ReportActivity.launch(getActivity(), title, reportId, reportType, adapter.getParams());
                // Only when finish was passed as true is getActivity() finished, and only after
                // the report has been launched.
                if(finishOnClose)
                    getActivity().finish();
            }

    }


}
