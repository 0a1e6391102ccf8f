/*
 * RecyclerView adapter that shows one editable row per report parameter and writes what the user
 * enters straight back into the Param objects it holds. Each param's type number doubles as the
 * view type: 4, 5 and 6 get a DateHolder that opens date and time pickers, and every other type
 * gets a TextHolder with a matching keyboard. Both holders use the same item layout and label the
 * field with the param name cut at its first hyphen. Callers read the edited values back through
 * getParams.
 */
package net.galviza.raporpro.ui.report.param;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.ArrayList;
import java.util.Calendar;

import net.galviza.raporpro.R;
import net.galviza.raporpro.data.model.Param;
import net.galviza.raporpro.util.FormatSettings;
import net.galviza.support.util2.DateFormatter;

public class ReportParamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Param> params;

    public ReportParamAdapter(ArrayList<Param> params) {
        this.params = params;
    }

    /**
     * Keeps the caller's list itself and redraws every row, so later edits land in that list.
     */
    public void setParams(ArrayList<Param> params) {
        this.params = params;
        notifyDataSetChanged();
    }

    public Param getParam(int position) {
        return params.get(position);
    }

    public ArrayList<Param> getParams() {
        return params;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the param type unchanged, so onCreateViewHolder and onBindViewHolder can switch
        // on it.
        return getParam(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_param, parent, false);

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // date, time and date-time parameters
            case 4:
            case 5:
            case 6:
                holder = new DateHolder(view);
                break;
            default:
                holder = new TextHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder having chosen the holder class from the same view
        // type numbers.
        switch (holder.getItemViewType()) {
            case 4:
            case 5:
            case 6:
                ((DateHolder) holder).bind(position);
                break;
            default:
                ((TextHolder) holder).bind(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return params.size();
    }

    private String getParamName(int position) {
        String name = getParam(position).getName();
        // Keeps only the text before the first hyphen, e.g. "Start-Date" gives "Start". A name
        // without a hyphen is used whole.
        return name.contains("-") ? name.split("-")[0] : name;
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_layout)
        TextInputLayout value;

        /**
         * Every edit stores the trimmed text in the param at this holder's current adapter
         * position.
         */
        @OnTextChanged(R.id.text)
        void setValue(CharSequence text) {
            getParam(getAdapterPosition()).setValue(text.toString().trim());
        }

        public TextHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // Type 1 gets a numeric keyboard, 2 a phone pad, 3 numbers with a decimal point, and
            // any other type free text with autocomplete.
            switch (getItemViewType()) {
                case 1:
                    value.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 2:
                    value.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case 3:
                    value.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                default:
                    value.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
                    break;
            }

            value.getEditText().setFocusable(true);
            // Setting the text fires the watcher bound to setValue, which writes the trimmed text
            // back into the same param.
            value.getEditText().setText(getParam(position).getValue());
            value.setHint(getParamName(position));
        }
    }

    public class DateHolder extends RecyclerView.ViewHolder implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
        @BindView(R.id.text_layout)
        TextInputLayout value;

        private String displayPattern;
        private String storePattern;
        /**
         * Created at the current time. The pickers open on its values and each save updates it, so
         * reopening a picker shows the last choice.
         */
        private final Calendar calendar = Calendar.getInstance();

        /**
         * These hold the last values the pickers delivered and start at 0. syncCalendar copies all
         * five into calendar on every save.
         */
        private int year;
        private int month;
        private int dayOfMonth;
        private int hourOfDay;
        private int minute = 0;

        public DateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // Not focusable, so a tap opens a picker instead of the keyboard.
            value.getEditText().setFocusable(false);
            value.getEditText().setText(getParam(position).getValue());
            value.setHint(getParamName(position));
        }

        private void saveSelection() {
            syncCalendar();
            // The param gets the storage pattern from FormatSettings, while the field shows the
            // display pattern.
            getParam(getAdapterPosition()).setValue(DateFormatter.formatDate(calendar.getTime(), storePattern));
            value.getEditText().setText(DateFormatter.formatDate(calendar.getTime(), displayPattern));
        }

        private void syncCalendar() {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
        }

        @OnClick(R.id.text)
        void showDialog(View view) {
            // Chooses the pattern pair for the type before opening a picker. Type 6 starts with
            // the date picker and moves on to time in onDateSet, and other types do nothing.
            switch (getItemViewType()) {
                case 4:
                    storePattern = FormatSettings.getDateFormat();
                    displayPattern = "dd.MM.yyyy EEEE";
                    showDatePicker();
                    break;
                case 5:
                    storePattern = FormatSettings.getTimeFormat();
                    displayPattern = "HH:mm";
                    showTimePicker();
                    break;
                case 6:
                    storePattern = FormatSettings.getDisplayDateFormat();
                    displayPattern = "dd.MM.yyyy HH:mm, EEEE";
                    showDatePicker();
                    break;
            }
        }

        private void showDatePicker() {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dpd = new DatePickerDialog(value.getContext(),
                    this,
                    year,
                    month,
                    dayOfMonth);
            dpd.show();
        }

        private void showTimePicker() {
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // The last argument selects the 24-hour clock, matching the HH:mm display pattern.
            TimePickerDialog tpd = new TimePickerDialog(value.getContext(),
                    this,
                    hourOfDay,
                    minute,
                    true);
            tpd.show();
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            this.year = year;
            this.month = monthOfYear;
            this.dayOfMonth = dayOfMonth;

            // For date-time rows the time picker opens next. The date is saved right away, then
            // saved again with the time in onTimeSet.
            if (getItemViewType() == 6) {
                showTimePicker();
            }

            saveSelection();
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            this.hourOfDay = hourOfDay;
            this.minute = minute;

            saveSelection();
        }
    }
}
