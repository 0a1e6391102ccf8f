/*
 * Turns the activity's flat list of Tagged items into RecyclerView cells, using each item's code
 * as the view type: grid header cells, sub report footer cells, grid data cells and cards. The
 * activity passes items, headers, shown column data and the type 0 sub report names through the
 * constructor once, then through update, which rebinds everything. Footer and card icons open a
 * single-choice list of those names. Header and data cell clicks go to listeners that receive the
 * holder and this adapter.
 */
package net.galviza.raporpro.ui.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.galviza.raporpro.R;
import net.galviza.raporpro.data.model.Header;
import net.galviza.support.dialog.ContentDialog;
import net.galviza.support.model.Tagged;
import net.galviza.support.util2.Validators;
import net.galviza.support.view.FTextView;

/**
 * RecycleView adapter for the report items.
 */
@SuppressWarnings("unchecked")
public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Grid heading.
     */
    static final int GRID_VISIBLE = 0;
    /**
     * Sub report footer item.
     */
    static final int SUB_REPORT_VISIBLE = 1;
    /**
     * Grid data row.
     */
    static final int LIST_VISIBLE = 2;
    /**
     * List card.
     */
    static final int CARD_VISIBLE = 3;

    private Context context;
    /**
     * The activity builds a new list for each rebuild and swaps it in through update rather than
     * editing this one.
     */
    private ArrayList<Tagged> items;
    /**
     * The full header list, hidden columns included; bindCard labels cell i with header i.
     */
    private ArrayList<Header> headers;
    /**
     * Only the type 0 sub report names; when the list is empty, the card icon is hidden and footer
     * clicks open nothing.
     */
    private ArrayList<String> subReportNames;
    int[] visibleColumns;
    ArrayList<String> visibleHeaderNames;

    ContentDialog.MultiChoiceCallback clickListener;

    public ReportAdapter(Context context, ArrayList<Tagged> items,
                         ArrayList<String> visibleHeaderNames, ArrayList<Header> headers,
                         int[] visibleColumns, ContentDialog.MultiChoiceCallback clickListener,
                         ArrayList<String> subReportNames) {
        this.context = context;
        this.items = items;
        this.visibleHeaderNames = visibleHeaderNames;
        this.headers = headers;
        this.subReportNames = subReportNames;
        this.visibleColumns = visibleColumns;
        this.clickListener = clickListener;
    }

    public void update(ArrayList<Tagged> items, ArrayList<String> visibleHeaderNames,
                       ArrayList<Header> headers, int[] visibleColumns, ArrayList<String> subReportNames) {
        this.items = items;
        this.visibleHeaderNames = visibleHeaderNames;
        this.headers = headers;
        this.subReportNames = subReportNames;
        this.visibleColumns = visibleColumns;
        // All lists are replaced together and every visible cell is rebound.
        notifyDataSetChanged();
    }

    /**
     * @param position The item position.
     * @return The item for the given position.
     */
    private Tagged getItem(int position) {
        return items.get(position);
    }

    /**
     * @param position The item position.
     * @return The text for the given position.
     */
    String getItemText(int position) {
        // Only header and grid cell items hold a String; a footer or card item would fail this
        // cast.
        return (String) getItem(position).getValue();
    }

    /**
     * @param position The header position.
     * @return The header text for the given position.
     */
    private String getHeaderText(int position) {
        return (String) getItem(position).getValue();
    }

    /**
     * @param position The row position.
     * @return The row values in the given position.
     */
    private ArrayList<String> getRowValues(int position) {
        // A card item holds a whole line as its value.
        return (ArrayList<String>) getItem(position).getValue();
    }

    /**
     * @return Whether the report has sub reports or not.
     */
    private boolean hasSubReports() {
        return !Validators.isEmpty(subReportNames);
    }

    @Override
    public int getItemViewType(int position) {
        // The Tagged code picks the layout, so every item code must be one of the four constants
        // above.
        return getItem(position).getCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case GRID_VISIBLE:
                holder = new HeaderHolder(inflater.inflate(R.layout.header_report, parent, false));
                break;
            case SUB_REPORT_VISIBLE:
                holder = new FooterHolder(inflater.inflate(R.layout.footer_report, parent, false));
                break;
            case LIST_VISIBLE:
                holder = new ItemHolder(inflater.inflate(R.layout.item_report, parent, false));
                break;
            case CARD_VISIBLE:
                holder = new CardHolder(inflater.inflate(R.layout.item_card, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer cells are not bound: their icon shows the same name list on every row.
        switch (getItemViewType(position)) {
            case GRID_VISIBLE:
                ((HeaderHolder) holder).bindHeader(position);
                break;
            case LIST_VISIBLE:
                ((ItemHolder) holder).bindItem(position);
                break;
            case CARD_VISIBLE:
                ((CardHolder) holder).bindCard(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Grid data cell.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.value)
        FTextView value;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new ItemClickListener(this, ReportAdapter.this));
        }

        public void bindItem(int position) {
            value.setText(getItemText(position));
        }
    }

    /**
     * Grid header cell.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.value)
        FTextView value;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new HeaderClickListener(this, ReportAdapter.this));
        }

        public void bindHeader(int position) {
            value.setText(getHeaderText(position));
        }
    }

    /**
     * Grid footer.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {

        @OnClick(R.id.icon)
        void showDialog(View view) {
            // The choice goes to FooterSelectListener with this holder, which is the only link to
            // the row that was tapped.
            if (hasSubReports())
                ReportDialogs.showSingleChoice(view.getContext(), R.string.sub_report,
                        subReportNames, new FooterSelectListener(this));
        }

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * List card.
     */
    public class CardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        LinearLayout content;

        @BindView(R.id.icon)
        ImageView icon;

        @OnClick(R.id.icon)
        void showDialog(View view) {
            if (hasSubReports())
                ReportDialogs.showSingleChoice(view.getContext(), R.string.sub_report,
                        subReportNames, new CardSelectListener(this));
        }

        public CardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCard(int position) {
            // Decided on each bind, from the sub report names the adapter holds now.
            icon.setVisibility(hasSubReports() ? View.VISIBLE : View.GONE);
            // Holders are reused, so views from an earlier line must go before refilling.
            content.removeAllViews();
            ArrayList<String> rowValues = getRowValues(position);
            int itemCount = rowValues.size();
            for (int i = 0; i < itemCount; i++) {
                // With a null parent, the inflated root's layout params are dropped.
                View item = LayoutInflater.from(context).inflate(R.layout.card_item_report, null);
                FTextView name = (FTextView) item.findViewById(R.id.name);
                FTextView value = (FTextView) item.findViewById(R.id.value);
                // Cells pair with headers by index, so hidden columns appear in cards too, and a
                // line with more cells than headers fails here.
                name.setText(headers.get(i).getValue());
                value.setText(rowValues.get(i));
                content.addView(item);
            }
        }
    }
}
