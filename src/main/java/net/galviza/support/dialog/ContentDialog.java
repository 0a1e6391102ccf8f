/*
 * Android dialog whose body is chosen by a content type: a message, a custom view, a plain or
 * choice list, a date or number picker, a text input with a mask or autocomplete, or a progress
 * bar. The nested Builder gathers the settings, and create hands them to the constructor, which
 * copies each value into fields. onCreate then sizes the window and fills the inflated layout.
 * Show and dismiss play slide or fade animations, and the real platform calls are deferred to
 * animation listeners and posted runnables. Button clicks and list picks reach the caller through
 * the callback interfaces, which read results back from this object's package-visible fields.
 */
package net.galviza.support.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import java.util.List;

import net.galviza.support.R;
import net.galviza.support.util2.DisplayUtils;
import net.galviza.support.util2.Validators;
import net.galviza.support.util2.ViewUtils;
import net.galviza.support.view.FAutoCompleteTextView;
import net.galviza.support.view.FButton;
import net.galviza.support.view.FTextView;
import net.galviza.support.view.MaskedEditText;

public class ContentDialog extends Dialog {
    /**
     * Root of the inflated layout. Animations run on it and posted runnables use its message
     * queue, so it is null until onCreate has run.
     */
    LinearLayout parentLayout;
    /**
     * Package-visible so ButtonClickListener can recognise the positive button by identity.
     */
    FButton positiveButton;
    FButton negativeButton;
    DatePicker datePicker;
    NumberPicker numberPicker;
    MaskedEditText maskedInput;
    FAutoCompleteTextView autoCompleteInput;
    /**
     * Either the caller's adapter or an OptionsAdapter created on demand in bindViews.
     * ResultRunnable reads choices only from the latter.
     */
    RecyclerView.Adapter adapter;
    private int numberMax;
    private int numberMin;
    /**
     * The picker's starting value, kept so the number callback can report it as the old value next
     * to the picked one.
     */
    int numberValue;
    InputCallback inputCallback;
    DateSetCallback dateCallback;
    NumberSetCallback numberCallback;
    MultiChoiceCallback multiChoiceCallback;
    SingleChoiceCallback singleChoiceCallback;
    /**
     * Filled in configureWindow and read later by ResizeRunnable to cap the list height.
     */
    DisplayMetrics displayMetrics;
    Configuration configuration;
    /**
     * One of the Builder content constants. It picks the body built in bindViews and the result
     * ResultRunnable delivers.
     */
    int contentType;
    private ImageView titleIcon;
    private FTextView titleView;
    private FButton neutralButton;
    private FTextView messageView;
    private LinearLayout titleLayout;
    private LinearLayout contentLayout;
    private LinearLayout actionLayout;
    private ProgressBar progressBar;
    /**
     * Window width in pixels. Zero means a share of the screen width is computed when the window
     * is configured.
     */
    private int width;
    /**
     * Zero means the window wraps its content.
     */
    private int height;
    /**
     * Left, top, right and bottom margins in pixels for the root layout. It must hold at least
     * four entries.
     */
    private int[] margins;
    private int gravity;
    private boolean cancelable;
    private boolean dimBehind;
    private boolean stackButtons;
    private Animation showAnimation;
    private Animation dismissAnimation;
    private int dateYear;
    private int dateMonth;
    private int dateDay;
    private int iconRes;
    private int inputType;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private CharSequence neutralText;
    private CharSequence inputText;
    private CharSequence inputHint;
    private CharSequence inputMask;
    private View customView;
    private List<String> items;
    private int[] selectedIndices;
    private int selectedIndex;
    private ButtonCallback positiveCallback;
    private ButtonCallback negativeCallback;
    private ButtonCallback neutralCallback;
    private ArrayAdapter listAdapter;
    private BackPressedCallback backPressedCallback;

    ContentDialog(Builder builder) {
        super(builder.context);

        contentType = builder.contentType;
        width = builder.width;
        height = builder.height;
        margins = builder.margins;
        gravity = builder.gravity;
        customView = builder.customView;
        stackButtons = builder.stackButtons;
        cancelable = builder.cancelable;
        dimBehind = builder.dimBehind;
        // A resource value of AUTO (zero) picks the animation from the gravity, so an untouched
        // builder gets the gravity-based default.
        showAnimation = AnimationUtils.loadAnimation(builder.context,
                builder.showAnimationRes == Builder.AUTO ? getAnimationResource(gravity, true) : builder.showAnimationRes);
        dismissAnimation = AnimationUtils.loadAnimation(builder.context,
                builder.dismissAnimationRes == Builder.AUTO ? getAnimationResource(gravity, false) : builder.dismissAnimationRes);
        iconRes = builder.iconRes;
        title = builder.title;
        message = builder.message;
        positiveText = builder.positiveText;
        negativeText = builder.negativeText;
        neutralText = builder.neutralText;
        positiveCallback = builder.positiveCallback;
        negativeCallback = builder.negativeCallback;
        neutralCallback = builder.neutralCallback;
        backPressedCallback = builder.backPressedCallback;
        inputText = builder.inputText;
        inputHint = builder.inputHint;
        inputMask = builder.inputMask;
        inputType = builder.inputType;
        listAdapter = builder.listAdapter;
        inputCallback = builder.inputCallback;
        dateYear = builder.dateYear;
        dateMonth = builder.dateMonth;
        dateDay = builder.dateDay;
        dateCallback = builder.dateCallback;
        numberValue = builder.numberValue;
        numberMax = builder.numberMax;
        numberMin = builder.numberMin;
        numberCallback = builder.numberCallback;
        items = builder.items;
        selectedIndices = builder.selectedIndices;
        selectedIndex = builder.selectedIndex;
        adapter = builder.adapter;
        singleChoiceCallback = builder.singleChoiceCallback;
        multiChoiceCallback = builder.multiChoiceCallback;

        // One flag controls both back-key cancellation and cancellation by touching outside.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bindViews looks up views. The metrics that configureWindow
        // gathers are read later by the list resizer that bindViews schedules.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        configureWindow();
        bindViews();
    }

    @Override
    protected void onStart() {
        // The platform onStart is held back until the show animation ends, when
        // ShowAnimationListener calls superOnStart.
        if (showAnimation != null) {
            showAnimation.setAnimationListener(new ShowAnimationListener(this));
            parentLayout.startAnimation(showAnimation);
        } else {
            super.onStart();
        }
    }

    @Override
    public void onBackPressed() {
        // A back-press callback replaces the default cancel, so the dialog stays open unless the
        // callback dismisses it.
        if (backPressedCallback != null) {
            backPressedCallback.onBackPressed(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss, including those from buttons and item picks, first plays the dismiss
        // animation. The platform dismiss follows through finishDismiss when the animation ends.
        if (dismissAnimation != null) {
            dismissAnimation.setAnimationListener(new DismissAnimationListener(this));
            parentLayout.startAnimation(dismissAnimation);
        } else {
            super.dismiss();
        }
    }

    /**
     * Reaches Dialog.dismiss for the helper classes and skips the animated override.
     */
    void superDismiss() {
        super.dismiss();
    }

    /**
     * Lets ShowAnimationListener run the platform onStart that onStart deferred.
     */
    void superOnStart() {
        super.onStart();
    }

    /**
     * Posting to the root view's queue runs the real dismissal on a later pass of the message
     * loop, after the animation-end callback has returned.
     */
    public void finishDismiss() {
        parentLayout.post(new DismissRunnable(this));
    }

    private void configureWindow() {
        Window window = getWindow();

        displayMetrics = getContext().getResources().getDisplayMetrics();
        configuration = getContext().getResources().getConfiguration();
        // Example: on a portrait screen 1080 px wide with no width set, the width is (int)(1080 *
        // 0.88) = 950 px. Landscape uses 60 percent.
        float widthPercentage = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.6f : 0.88f;
        if (width == 0) {
            width = (int) (displayMetrics.widthPixels * widthPercentage);
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        // A height of zero falls back to wrap content. A width or height that was set is used as
        // given.
        lp.height = (height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
        lp.gravity = gravity;
        window.setAttributes(lp);

        // A transparent window background leaves the look entirely to the inflated layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!dimBehind) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (contentType == Builder.INPUT) {
            // Input dialogs open with the soft keyboard shown.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void bindViews() {
        titleIcon = (ImageView) findViewById(R.id.title_icon);
        titleView = (FTextView) findViewById(R.id.title);
        messageView = (FTextView) findViewById(R.id.message);
        positiveButton = (FButton) findViewById(R.id.positive);
        negativeButton = (FButton) findViewById(R.id.negative);
        neutralButton = (FButton) findViewById(R.id.neutral);
        parentLayout = (LinearLayout) findViewById(R.id.parent);
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        actionLayout = (LinearLayout) findViewById(R.id.action_layout);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // The root gets new full-size params carrying the builder margins, so the window size less
        // the margins bounds the content.
        FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        parentParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
        parentLayout.setLayoutParams(parentParams);

        // An empty or null title hides the whole title row, icon included. An icon id of zero
        // hides only the icon.
        if (TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            if (iconRes == 0) {
                titleIcon.setVisibility(View.GONE);
            } else {
                titleIcon.setVisibility(View.VISIBLE);
                titleIcon.setImageResource(iconRes);
            }
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        // Stacking only changes orientation and sizes, so the visibility set by setupButton
        // afterwards still applies.
        if (stackButtons) {
            stackButtons();
        }

        // The positive setup shows or hides the whole action row. With no positive label, the
        // negative and neutral buttons are not seen even when they have labels.
        setupButton(actionLayout, positiveButton, positiveText, positiveCallback);
        setupButton(negativeButton, negativeText, negativeCallback);
        setupButton(neutralButton, neutralText, neutralCallback);

        switch (contentType) {
            case Builder.CUSTOM_VIEW:
                // Custom content replaces everything in the content area and fills it.
                contentLayout.removeAllViews();
                contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                contentLayout.addView(customView);
                break;
            // A plain list clears the content area and hides the whole button row.
            case Builder.LIST:
                contentLayout.removeAllViews();
                actionLayout.setVisibility(View.GONE);
                // falls through: a plain list uses the same list view as the choice types
            case Builder.SINGLE_CHOICE:
            case Builder.MULTI_CHOICE:
                // The choice types do not clear the content area, so the list is added after
                // whatever it already holds.
                RecyclerView recyclerView = new RecyclerView(getContext());
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setHasFixedSize(true);
                contentLayout.addView(recyclerView);
                // A caller-supplied adapter takes over. Otherwise an OptionsAdapter is created
                // with this dialog.
                if (adapter == null) {
                    adapter = new OptionsAdapter(this);
                }
                recyclerView.setAdapter(adapter);
                // The height cap can only be judged once the list has been laid out, so
                // ResizeRunnable waits for a global layout pass.
                ViewUtils.runOnGlobalLayout(recyclerView, new ResizeRunnable(this, recyclerView));
                break;
            case Builder.DATE:
                contentLayout.removeAllViews();
                datePicker = new DatePicker(getContext());
                // The month uses DatePicker's zero-based numbering. No change listener is set
                // because the values are read when the positive button is pressed.
                datePicker.init(dateYear, dateMonth, dateDay, null);
                contentLayout.addView(datePicker);
                break;
            case Builder.NUMBER:
                contentLayout.removeAllViews();
                numberPicker = new NumberPicker(getContext());
                // The value is applied after both bounds, so it is judged against the final range.
                numberPicker.setMaxValue(numberMax);
                numberPicker.setMinValue(numberMin);
                numberPicker.setValue(numberValue);
                numberPicker.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                contentLayout.addView(numberPicker);
                break;
            case Builder.INPUT:
                contentLayout.removeAllViews();
                maskedInput = new MaskedEditText(getContext());
                maskedInput.setText(inputText);
                maskedInput.setHint(inputHint);
                // An input type of zero means plain text.
                maskedInput.setInputType(inputType == 0 ? InputType.TYPE_CLASS_TEXT : inputType);
                maskedInput.setMask(inputMask);
                contentLayout.addView(maskedInput);
                // A positive numberMin serves here as the maximum number of characters. Zero or
                // less leaves the length open.
                if (numberMin > 0) {
                    maskedInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberMin)});
                }
                break;
            case Builder.INPUT_AUTO_COMPLETE:
                contentLayout.removeAllViews();
                autoCompleteInput = new FAutoCompleteTextView(getContext());
                autoCompleteInput.setText(inputText);
                autoCompleteInput.setHint(inputHint);
                autoCompleteInput.setInputType(inputType == 0 ? InputType.TYPE_CLASS_TEXT : inputType);
                contentLayout.addView(autoCompleteInput);
                if (numberMin > 0) {
                    autoCompleteInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberMin)});
                }
                // A caller's adapter wins. Otherwise a non-empty item list feeds a dropdown
                // adapter, and failing that the field offers no suggestions.
                if (listAdapter != null) {
                    autoCompleteInput.setAdapter(listAdapter);
                } else if (!Validators.isEmpty(items)) {
                    listAdapter = new ArrayAdapter<>(getContext(), R.layout.dialog_item_dropdown, items);
                    autoCompleteInput.setAdapter(listAdapter);
                } else {
                    listAdapter = null;
                    autoCompleteInput.setAdapter(null);
                }
                break;
            // Progress hides the title and buttons and lays the bar beside the content in a row.
            // Nothing is removed from the content area, so a message still shows.
            case Builder.PROGRESS:
                titleLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                contentLayout.setOrientation(LinearLayout.HORIZONTAL);
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Short form in which the button itself is the view whose visibility follows the label.
     */
    private void setupButton(FButton button, CharSequence text, ButtonCallback callback) {
        setupButton(button, button, text, callback);
    }

    /**
     * An empty or null label hides the view. Otherwise the label is set and a listener is bound to
     * this dialog, the button and its callback, which may be null.
     */
    private void setupButton(View view, FButton button, CharSequence text, ButtonCallback callback) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(new ButtonClickListener(this, button, callback));
        }
    }

    private void stackButtons() {
        actionLayout.setOrientation(LinearLayout.VERTICAL);

        // The cast needs the action row to hold LinearLayout params. Its side margins are cleared
        // so stacked buttons span the full width.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) matchWidthWrapHeight(actionLayout);
        linearLayoutParams.leftMargin = 0;
        linearLayoutParams.rightMargin = 0;
        actionLayout.setLayoutParams(linearLayoutParams);

        positiveButton.setLayoutParams(matchWidthWrapHeight(positiveButton));
        negativeButton.setLayoutParams(matchWidthWrapHeight(negativeButton));
        neutralButton.setLayoutParams(matchWidthWrapHeight(neutralButton));
    }

    /**
     * Changes the view's existing params in place and returns them, so the view must already have
     * params.
     */
    private ViewGroup.LayoutParams matchWidthWrapHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        return params;
    }

    /**
     * Matches only exact gravity values. Example: BOTTOM | CENTER_HORIZONTAL slides from the
     * bottom, while CENTER (the Builder default) or a corner such as TOP | LEFT fades.
     */
    public int getAnimationResource(int gravity, boolean show) {
        int animationResource;

        switch (gravity) {
            case Gravity.LEFT:
            case Gravity.LEFT | Gravity.CENTER_VERTICAL:
            case Gravity.START:
            case Gravity.START | Gravity.CENTER_VERTICAL:
                animationResource = show ? R.anim.slide_in_left : R.anim.slide_out_left;
                break;
            case Gravity.RIGHT:
            case Gravity.RIGHT | Gravity.CENTER_VERTICAL:
            case Gravity.END:
            case Gravity.END | Gravity.CENTER_VERTICAL:
                animationResource = show ? R.anim.slide_in_right : R.anim.slide_out_right;
                break;
            case Gravity.TOP:
            case Gravity.TOP | Gravity.CENTER_HORIZONTAL:
                animationResource = show ? R.anim.slide_in_top : R.anim.slide_out_top;
                break;
            case Gravity.BOTTOM:
            case Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL:
                animationResource = show ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
            default:
                animationResource = show ? R.anim.fade_in : R.anim.fade_out;
        }

        return animationResource;
    }

    public int getContentType() {
        return contentType;
    }

    public List<String> getItems() {
        return items;
    }

    public int[] getSelectedIndices() {
        return selectedIndices;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Dismisses the dialog, then reports the pick 300 ms later through the single-choice callback,
     * the same delay the positive button uses.
     */
    public void notifyItemSelected(int index, CharSequence text) {
        dismiss();
        parentLayout.postDelayed(new ItemSelectRunnable(this, index, text), 300);
    }

    /**
     * Collects settings through chainable setters. Each call to create builds a new dialog from
     * the current values.
     */
    public static class Builder {

        /**
         * Content types passed to setContentType. MESSAGE is the default.
         */
        public static final int CUSTOM_VIEW = 0;
        public static final int MESSAGE = 1;
        public static final int LIST = 2;
        public static final int SINGLE_CHOICE = 3;
        public static final int MULTI_CHOICE = 4;
        public static final int DATE = 5;
        public static final int NUMBER = 6;
        public static final int INPUT = 7;
        public static final int INPUT_AUTO_COMPLETE = 8;
        public static final int PROGRESS = 9;
        /**
         * Animation resource value meaning "choose from gravity". It shares zero with CUSTOM_VIEW
         * but applies to a different field.
         */
        public static final int AUTO = 0;

        final Context context;
        int contentType = MESSAGE;
        int width;
        int height;
        int[] margins = new int[4];
        int gravity = Gravity.CENTER;
        boolean stackButtons;
        boolean cancelable = true;
        boolean dimBehind = true;
        int showAnimationRes;
        int dismissAnimationRes;
        int iconRes;
        int dateYear;
        int dateMonth;
        int dateDay;
        int inputType;
        int numberValue;
        int numberMax;
        int numberMin;
        CharSequence title;
        CharSequence message;
        CharSequence positiveText;
        CharSequence negativeText;
        CharSequence neutralText;
        CharSequence inputText;
        CharSequence inputHint;
        CharSequence inputMask;
        View customView;
        List<String> items;
        int[] selectedIndices;
        int selectedIndex;
        InputCallback inputCallback;
        DateSetCallback dateCallback;
        NumberSetCallback numberCallback;
        MultiChoiceCallback multiChoiceCallback;
        SingleChoiceCallback singleChoiceCallback;
        ButtonCallback positiveCallback;
        ButtonCallback negativeCallback;
        ButtonCallback neutralCallback;
        RecyclerView.Adapter adapter;
        ArrayAdapter listAdapter;
        BackPressedCallback backPressedCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * MATCH_PARENT and WRAP_CONTENT pass through unchanged. Any other value is taken as dp and
         * converted to pixels.
         */
        public Builder setWidth(int width) {
            if (width == WindowManager.LayoutParams.MATCH_PARENT || width == WindowManager.LayoutParams.WRAP_CONTENT) {
                this.width = width;
            } else {
                this.width = DisplayUtils.dpToPx(context, width);
            }
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitleRes(int titleRes) {
            // A resource id of zero clears the title, which hides the title row.
            return setTitle(titleRes == 0 ? null : context.getString(titleRes));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageRes(int messageRes) {
            return setMessage(messageRes == 0 ? null : context.getString(messageRes));
        }

        public Builder setPositiveButton(CharSequence text, ButtonCallback callback) {
            this.positiveText = text;
            this.positiveCallback = callback;
            return this;
        }

        public Builder setPositiveButtonRes(int textRes, ButtonCallback callback) {
            // A zero id gives a null label, which hides the whole action row.
            return setPositiveButton(textRes == 0 ? null : context.getString(textRes), callback);
        }

        public Builder setPositiveButtonRes(int textRes) {
            return setPositiveButtonRes(textRes, null);
        }

        public Builder setNegativeButton(CharSequence text, ButtonCallback callback) {
            this.negativeText = text;
            this.negativeCallback = callback;
            return this;
        }

        public Builder setNegativeButtonRes(int textRes, ButtonCallback callback) {
            // A zero id gives a null label, which hides the negative button.
            return setNegativeButton(textRes == 0 ? null : context.getString(textRes), callback);
        }

        public Builder setNegativeButtonRes(int textRes) {
            return setNegativeButtonRes(textRes, null);
        }

        public Builder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public Builder setInput(CharSequence text, InputCallback callback) {
            inputText = text;
            inputCallback = callback;
            return this;
        }

        /**
         * Items share one field with single choice, so whichever setter runs last wins. The
         * content type is not changed here; setContentType must pick MULTI_CHOICE.
         */
        public Builder setMultiChoiceItems(List<String> items, int[] selectedIndices, MultiChoiceCallback callback) {
            this.items = items;
            this.selectedIndices = selectedIndices;
            this.multiChoiceCallback = callback;
            return this;
        }

        /**
         * Like the multi-choice setter, this leaves the content type to setContentType.
         */
        public Builder setSingleChoiceItems(List<String> items, int selectedIndex, SingleChoiceCallback callback) {
            this.items = items;
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        /**
         * Views are not created until the dialog's onCreate runs.
         */
        public ContentDialog create() {
            return new ContentDialog(this);
        }
    }

    public interface ButtonCallback {
        void onClick(ContentDialog dialog);
    }

    public interface BackPressedCallback {
        void onBackPressed(ContentDialog dialog);
    }

    /**
     * The month is as DatePicker reports it, starting at zero.
     */
    public interface DateSetCallback {
        void onDateSet(ContentDialog dialog, int year, int month, int dayOfMonth);
    }

    /**
     * oldValue is the starting value given to the Builder, not the previous pick.
     */
    public interface NumberSetCallback {
        void onNumberSet(ContentDialog dialog, int oldValue, int newValue);
    }

    public interface InputCallback {
        void onInput(ContentDialog dialog, CharSequence text);
    }

    public interface SingleChoiceCallback {
        void onSingleChoice(ContentDialog dialog, int index, CharSequence text);
    }

    public interface MultiChoiceCallback {
        void onMultiChoice(ContentDialog dialog, int[] indices, CharSequence[] texts);
    }
}
