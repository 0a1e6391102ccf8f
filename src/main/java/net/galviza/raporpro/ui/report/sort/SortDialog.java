/*
 * Bottom-anchored, full-width dialog that lets the user pick a report column and a sort order,
 * then broadcasts the choice as a SortChangedEvent. The column names arrive through the fragment
 * arguments set by newInstance. onCreateDialog inflates and binds the spinners, and
 * onActivityCreated fills them later, so binding must come before setup. The two spinner listeners
 * write selectedColumn and ascending on this fragment, and close(), run from the done view, reads
 * them.
 */
package net.galviza.raporpro.ui.report.sort;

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

import java.util.ArrayList;

import net.galviza.raporpro.App;
import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.base.BaseDialogFragment;
import net.galviza.raporpro.ui.UiModels.SortChangedEvent;
import net.galviza.support.dialog.ContentDialog;

public class SortDialog extends BaseDialogFragment {

    /**
     * Column names from the arguments. Spinner positions index into this list, so it must stay the
     * column adapter's backing list.
     */
    ArrayList<String> columns;
    String selectedColumn;
    boolean ascending;

    @BindView(R.id.order) Spinner spOrder;
    @BindView(R.id.columns) Spinner spColumn;

    /**
     * Stores the list under the key "column", which loadArguments reads back. Keeping it in the
     * arguments lets it survive fragment re-creation.
     */
    public static SortDialog newInstance(ArrayList<String> column) {

        Bundle args = new Bundle();
        args.putStringArrayList("column", column);

        SortDialog fragment = new SortDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_sort, null);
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
        Bundle args = getArguments();
        // Without arguments, both spinners stay empty and get no listeners.
        if (args != null) {
            columns = args.getStringArrayList("column");
            setupColumnSpinner();
            setupOrderSpinner();
        }
    }

    private void setupColumnSpinner() {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, columns);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spColumn.setAdapter(adapter);

        spColumn.setOnItemSelectedListener(new SelectColumnListener(this));
    }

    private void setupOrderSpinner() {

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.order, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spOrder.setAdapter(adapter);

        spOrder.setOnItemSelectedListener(new OrderListener(this));
    }

    /**
     * Dismisses first, then posts the current selection, so the event carries whatever the
     * listeners last wrote.
     */
    @OnClick(R.id.done) void close() {
        dismiss();

        App.postEvent(new SortChangedEvent(selectedColumn, ascending));
    }
}
