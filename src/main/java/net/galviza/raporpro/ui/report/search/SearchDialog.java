/*
 * A bottom-anchored dialog for filtering a report by a column header and search text. The header
 * list from the arguments is copied and gets an "all" entry in front. It is then shown in a
 * spinner whose listener stores the chosen header. A text watcher keeps a trimmed copy of the
 * input. Pressing done dismisses the dialog and posts a ReportFilterEvent with the header and text
 * through App.
 */
package net.galviza.raporpro.ui.report.search;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.ArrayList;

import net.galviza.raporpro.App;
import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.base.BaseDialogFragment;
import net.galviza.raporpro.ui.UiModels.ReportFilterEvent;
import net.galviza.support.dialog.ContentDialog;

public class SearchDialog extends BaseDialogFragment {

    @BindView(R.id.spinner)
    Spinner mSpinner;

    private String searchText;
    /**
     * headers and selectedHeader are package-private so that SearchSpinnerListener can read and
     * write them.
     */
    ArrayList<String> headers;
    String selectedHeader;


    public static SearchDialog newInstance(ArrayList<String> header) {
        Bundle args = new Bundle();
        args.putStringArrayList("header", header);

        SearchDialog fragment = new SearchDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_filter, null);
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
        loadArguments();
    }


    private void loadArguments() {
        Bundle arg = getArguments();
        if (arg != null) {
            // The list is cloned so that inserting the "all" entry does not change the caller's
            // list. Inserting at index 0 shifts every header by one, so spinner position 0 is the
            // "all" entry.
            headers = (ArrayList<String>) arg.getStringArrayList("header").clone();

            if(headers != null)
                headers.add(0, getString(R.string.all));

            setupSpinner();
        }
    }


    private void setupSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, headers);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mSpinner.setAdapter(adapter);

        mSpinner.setOnItemSelectedListener(new SearchSpinnerListener(this));
    }


    @OnTextChanged(R.id.text)
    void setValue(CharSequence value) {
        // Trimming keeps surrounding spaces out of the filter. searchText stays null until the
        // first edit.
        searchText = value.toString().trim();
    }


    @OnClick(R.id.done)
    void close() {
        dismiss();
        // Both values are posted as they stand: selectedHeader may be the "all" label, and
        // searchText is null if nothing was typed.
        App.postEvent(new ReportFilterEvent(false, selectedHeader, searchText));
    }

}
