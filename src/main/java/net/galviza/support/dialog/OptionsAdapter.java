/*
 * Backs a ContentDialog's item list in a RecyclerView. The constructor copies the dialog's items
 * and starting selection, and the holder class chosen for the content type renders rows and
 * updates the selection on click. LIST rows report a click straight to the dialog through
 * notifyItemSelected. SINGLE_CHOICE rows only move selectedIndex and redraw. MULTI_CHOICE rows add
 * positions to selectedIndexes or remove them. The getters expose the current choice as positions
 * or as item text.
 */
package net.galviza.support.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import net.galviza.raporpro.R;
import net.galviza.support.util2.IntArrays;
import net.galviza.support.util2.Validators;

/**
 * Content types in use: LIST plain items, SINGLE_CHOICE and MULTI_CHOICE; holders are picked per
 * type.
 */
public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Its content type is read on every create and bind call to pick and cast holders;
     * getItemViewType is not used for this.
     */
    private ContentDialog dialog;
    /**
     * A new ArrayList, so later changes to the dialog's collection do not alter the rows shown
     * here.
     */
    private ArrayList<String> items;

    /**
     * Used for every type except MULTI_CHOICE; a negative value means no selection (see
     * getSelectedItem).
     */
    private int selectedIndex;
    /**
     * Used only for MULTI_CHOICE; holds selected positions in the order they were checked.
     */
    private ArrayList<Integer> selectedIndexes;

    public OptionsAdapter(ContentDialog dialog) {
        this.dialog = dialog;
        this.items = new ArrayList<>(dialog.getItems());

        // Only MULTI_CHOICE fills selectedIndexes; for other types it stays null and selectedIndex
        // holds the choice.
        if (dialog.getContentType() == ContentDialog.Builder.MULTI_CHOICE) {
            // An empty starting selection gets a fresh list so that MultiChoiceHolder clicks can
            // add to it.
            if (Validators.isEmpty(dialog.getSelectedIndices()))
                selectedIndexes = new ArrayList<>();
            else
                this.selectedIndexes = IntArrays.toIntegerList(dialog.getSelectedIndices());
        } else
            this.selectedIndex = dialog.getSelectedIndex();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Converts the multi-choice positions back to an int array, keeping list order.
     */
    public int[] getSelectedIndexArray() {
        return IntArrays.toIntArray(selectedIndexes);
    }

    /**
     * Maps each selected position to its item text in the order the positions were checked. For
     * example, items [A, B, C] with selectedIndexes [2, 0] give [C, A]. Returns null when nothing
     * is selected.
     */
    public CharSequence[] getSelectedItems() {
        CharSequence[] selectedItems;

        if (Validators.isEmpty(selectedIndexes))
            selectedItems = null;
        else {
            int selectionCount = selectedIndexes.size();
            selectedItems = new CharSequence[selectionCount];

            for (int i = 0; i < selectionCount; i++)
                selectedItems[i] = items.get(selectedIndexes.get(i));
        }

        return selectedItems;
    }

    public CharSequence getSelectedItem() {
        // A negative selectedIndex means nothing is chosen and yields null; otherwise the text at
        // that position is returned.
        return selectedIndex < 0 ? null : items.get(selectedIndex);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder;
        // Anything but the choice types gets plain items.
        switch (dialog.getContentType()) {
            case ContentDialog.Builder.SINGLE_CHOICE:
                holder = new SingleChoiceHolder(inflater.inflate(R.layout.dialog_item_single_choice, parent, false));

                break;
            case ContentDialog.Builder.MULTI_CHOICE:
                holder = new MultiChoiceHolder(inflater.inflate(R.layout.dialog_item_multi_choice, parent, false));

                break;
            default:
                holder = new ItemHolder(inflater.inflate(R.layout.dialog_item, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Mirrors the switch in onCreateViewHolder so each cast matches the holder created there.
        // A content type other than these three gets an ItemHolder but is never bound.
        switch (dialog.getContentType()) {
            case ContentDialog.Builder.LIST:
                ((ItemHolder) holder).bind(position);
                break;

            case ContentDialog.Builder.SINGLE_CHOICE:
                ((SingleChoiceHolder) holder).bind(position);
                break;

            case ContentDialog.Builder.MULTI_CHOICE:
                ((MultiChoiceHolder)holder).bind(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes from the adapter's own copy of the items.
        return items.size();
    }

    /**
     * Row for LIST and any other non-choice type; a click both records and reports the choice.
     */
    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView;

        public ItemHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.text);
            textView.setOnClickListener(this);
        }

        public void bind(int position) {
            textView.setText(items.get(position));
            // The selected view state lets the row layout style the current choice.
            textView.setSelected(selectedIndex == position);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at click time, which may differ from the
            // position it was bound with. The index and item text are then reported to the dialog
            // at once.
            selectedIndex = getAdapterPosition();
            dialog.notifyItemSelected(selectedIndex, getSelectedItem());
        }
    }

    private class SingleChoiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RadioButton radioButton;

        public SingleChoiceHolder(View itemView) {
            super(itemView);

            radioButton = (RadioButton) itemView.findViewById(R.id.text);
            radioButton.setOnClickListener(this);
        }

        public void bind(int position) {
            radioButton.setText(items.get(position));
            radioButton.setChecked(selectedIndex == position);
        }

        @Override
        public void onClick(View v) {
            // Redrawing every row lets bind uncheck the previously selected radio button, since
            // only the clicked one changed state.
            selectedIndex = getAdapterPosition();
            OptionsAdapter.this.notifyDataSetChanged();
        }
    }

    private class MultiChoiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CheckBox checkBox;

        public MultiChoiceHolder(View itemView) {
            super(itemView);

            checkBox = (CheckBox) itemView.findViewById(R.id.text);
            checkBox.setOnClickListener(this);
        }

        public void bind(int position) {
            checkBox.setText(items.get(position));
            // Checked state is taken from selectedIndexes on every bind, so recycled rows show
            // their own state.
            checkBox.setChecked(selectedIndexes.contains(position));
        }

        @Override
        public void onClick(View v) {
            // The CheckBox has already toggled when onClick runs, so isChecked is the new state.
            // The cast to Integer makes remove drop that value rather than the element at that
            // index; for example, unchecking row 2 with [0, 2] leaves [0].
            if (((CheckBox) v).isChecked())
                selectedIndexes.add(getAdapterPosition());
            else
                selectedIndexes.remove((Integer) getAdapterPosition());
        }
    }
}
