/*
 * Switches a RelativeLayout between four states: content, empty, error and loading. It hides the
 * ordinary children and shows an overlay layout that is inflated the first time it is needed. XML
 * attributes read once in initAttributes set the overlays' colors, texts, images and gravity.
 * addView records every child that is not an overlay, so content can be hidden or shown as a
 * group. Each public show method goes through showState, which records the state, hides the other
 * overlays, shows the target overlay and swaps the layout's background between the overlay color
 * and the background captured at construction.
 */
package net.galviza.support.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.galviza.support.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  UI delegator for showing error/loading views.
 */
public class EmptyView extends RelativeLayout
{
    /**
     * These codes are what getState returns. Boxed to Integer, they also tag the overlay layouts
     * so that addView can tell overlays from content children.
     */
    public final static int STATE_CONTENT = 0;
    public final static int STATE_EMPTY = 1;
    public final static int STATE_ERROR = 2;
    public final static int STATE_LOADING = 3;

    /**
     * State views, inflated on demand.
     */
    private LinearLayout loadingView, emptyView, errorView;
    /**
     * Holds the listener from the last showEmpty or showError call; showLoading and showContent
     * leave it as it was.
     */
    private View.OnClickListener clickListener;
    private LayoutInflater inflater;

    /**
     * List of children view that are visible when data is there.
     */
    private List<View> childViews = new ArrayList<>();

    /**
     * Current state, one of the STATE_ values.
     */
    private int state = STATE_CONTENT;

    /**
     * General properties.
     */
    private int emptyGravity;
    /**
     * Holds the background the layout had once its superclass constructor had run, which is the
     * XML or style background. It is restored when content is shown or when a state color is 0.
     */
    private Drawable contentBackground;

    /**
     * Loading properties.
     */
    private int loadingBackgroundColor;
    private CharSequence loadingText;
    private int loadingTextColor;
    private boolean loadingOnlyText;
    private int loadingTint;

    /**
     * Empty properties.
     */
    private int emptyBackgroundColor;
    private int emptyImageTint;
    private Drawable emptyImage;
    private CharSequence emptyText;
    private int emptyTextColor;

    /**
     * Error properties.
     */
    private int errorBackgroundColor;
    private int errorImageTint;
    private Drawable errorImage;
    private CharSequence errorText;
    private int errorTextColor;
    private CharSequence errorButtonText;
    private int errorButtonTextColor;

    // region CONSTRUCTOR(s)
    public EmptyView(Context context)
    {
        super(context);
        // initAttributes runs after super, so getBackground already reflects any background set in
        // XML.
        initAttributes(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * The four-argument superclass constructor exists only from API 21, so this path must not be
     * reached on older platforms.
     */
    @TargetApi(21)
    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }
    // endregion

    private void initAttributes(Context context, AttributeSet attrs)
    {
        inflater = LayoutInflater.from(context);
        contentBackground = getBackground();

        // Any attribute absent from the styleable takes the default given in its call below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);

        // 0, the default, centers the overlay content; 1 aligns it to the top and 2 to the bottom
        // (see setChildGravity).
        emptyGravity = a.getInt(R.styleable.EmptyView_emptyGravity, 0);

        // A color of 0 means "no state color": setBackgroundColorInt then falls back to
        // contentBackground.
        loadingBackgroundColor = a.getColor(R.styleable.EmptyView_loadingBackgroundColor, 0);
        loadingText = a.getText(R.styleable.EmptyView_loadingText);
        // Text colors default to opaque black when the attribute is unset.
        loadingTextColor = a.getColor(R.styleable.EmptyView_loadingTextColor, Color.BLACK);
        loadingOnlyText = a.getBoolean(R.styleable.EmptyView_loadingOnlyText, false);
        loadingTint = a.getColor(R.styleable.EmptyView_loadingTint, 0);

        emptyImageTint = a.getColor(R.styleable.EmptyView_emptyImageTint, 0);
        emptyTextColor = a.getColor(R.styleable.EmptyView_emptyTextColor, Color.BLACK);
        emptyBackgroundColor = a.getColor(R.styleable.EmptyView_emptyBackgroundColor, 0);
        // Absent drawables and texts stay null, which makes bindImage and bindText hide the
        // matching view.
        emptyImage = a.getDrawable(R.styleable.EmptyView_emptyImageDrawable);
        emptyText = a.getText(R.styleable.EmptyView_emptyText);

        errorImageTint = a.getColor(R.styleable.EmptyView_errorImageTint, 0);
        errorTextColor = a.getColor(R.styleable.EmptyView_errorTextColor, Color.BLACK);
        errorButtonTextColor = a.getColor(R.styleable.EmptyView_errorButtonTextColor, Color.BLACK);
        errorBackgroundColor = a.getColor(R.styleable.EmptyView_errorBackgroundColor, 0);
        errorImage = a.getDrawable(R.styleable.EmptyView_errorImageDrawable);
        errorText = a.getText(R.styleable.EmptyView_errorText);
        errorButtonText = a.getText(R.styleable.EmptyView_errorButtonText);

        // This must follow the last read; the TypedArray must not be touched afterwards.
        a.recycle();
    }

    /**
     * Override add view to store views that belong to content.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        // Every ViewGroup addView overload, and XML inflation, ends in this three-argument method,
        // so overriding it catches each child.
        super.addView(child, index, params);

        Object tag = child.getTag();

        // Tags are compared with equals against boxed Integers. Only an Integer tag of 1, 2 or 3
        // marks an overlay; a child tagged 0 or the String "1" counts as content.
        boolean stateView = tag != null && (tag.equals(STATE_LOADING) || tag.equals(STATE_EMPTY) ||
                                            tag.equals(STATE_ERROR));

        if(!stateView)
            childViews.add(child);
    }

    /**
     * Sets the background before adding the view; this is used only when an overlay is first
     * inflated.
     */
    private void addViewWithBackground(View view, int backgroundColor)
    {
        setBackgroundColorInt(backgroundColor);
        addView(view);
    }

    private void setBackgroundColorInt(int color)
    {
        // 0 means the view's own background, so fully transparent can't be applied through this
        // path.
        if(color != 0) setBackgroundColor(color);
        else setBackground(contentBackground);
    }

    public int getState()
    {
        return state;
    }

    public void showContent()
    {
        // Hides every overlay, restores the captured background and makes the content children
        // visible again.
        showState(STATE_CONTENT, null);
    }

    public void showLoading()
    {
        showState(STATE_LOADING, null);
    }

    public void showEmpty(View.OnClickListener listener)
    {
        showState(STATE_EMPTY, listener);
    }

    public void showError(CharSequence message, View.OnClickListener listener)
    {
        // The message replaces the XML error text for this and every later error display; a null
        // or empty message hides the text line.
        this.errorText = message;

        showState(STATE_ERROR, listener);
    }

    public void showError(int resource, View.OnClickListener listener)
    {
        // Resolves a string resource; an unknown id throws Resources.NotFoundException.
        this.errorText = getContext().getString(resource);

        showState(STATE_ERROR, listener);
    }

    private void showState(int state, View.OnClickListener listener)
    {
        // The state is assigned before the switch, so getState already reports the new state while
        // the overlays change.
        this.state = state;

        switch(state)
        {
            case STATE_CONTENT:

                hideLoadingView();
                hideEmptyView();
                hideErrorView();
                setBackgroundColorInt(0);

                setVisibility(true);

                break;

            case STATE_EMPTY:

                // Stored before showEmptyView runs, because that method reads the field.
                this.clickListener = listener;

                hideLoadingView();

                showEmptyView();

                hideErrorView();

                // This is the private boolean overload, so it hides only the recorded content
                // children, never this layout itself.
                setVisibility(false);

                break;

            case STATE_ERROR:

                this.clickListener = listener;

                hideLoadingView();
                hideEmptyView();

                showErrorView();

                setVisibility(false);

                break;

            case STATE_LOADING:

                // The loading state leaves clickListener untouched.
                inflateLoadingView();

                hideEmptyView();
                hideErrorView();

                setVisibility(false);

                break;
        }
    }

    private void hideLoadingView()
    {
        hideView(loadingView);
    }

    private void hideEmptyView()
    {
        hideView(emptyView);
    }

    private void hideErrorView()
    {
        hideView(errorView);
    }

    private void hideView(View view)
    {
        // A null view was never inflated, so there is nothing to hide. The background is left to
        // the state that is shown.
        if(view != null)
        {
            view.setVisibility(GONE);
        }
    }

    private void inflateLoadingView()
    {
        if(loadingView == null)
        {
            // With attachToRoot false, the parent only supplies layout params. The view is added
            // later by addViewWithBackground.
            loadingView = (LinearLayout)inflater.inflate(R.layout.empty_loading_view, this, false);
            // The tag must be set before adding. Untagged, addView would file the overlay as
            // content, and setVisibility(false) would hide it at once.
            loadingView.setTag(STATE_LOADING);

            addViewWithBackground(loadingView, loadingBackgroundColor);
        }
        else
        {
            // On reuse the view is made visible again and its color reapplied, since another state
            // may have changed the background.
            loadingView.setVisibility(VISIBLE);
            setBackgroundColorInt(loadingBackgroundColor);
        }

        setChildGravity(loadingView);

        // The layout must contain R.id.text and R.id.progress_bar; otherwise findViewById returns
        // null and the next call throws.
        TextView text = (TextView)loadingView.findViewById(R.id.text);
        bindText(text, loadingText, loadingTextColor);

        ProgressBar progressBar = (ProgressBar)loadingView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(loadingOnlyText ? GONE : VISIBLE);

        if(loadingTint != 0)
        {
            // SRC_ATOP paints the tint over the drawable's opaque pixels, so the spinner keeps its
            // shape.
            progressBar.getIndeterminateDrawable().setColorFilter(loadingTint, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void showEmptyView()
    {
        if(emptyView == null)
        {
            // Empty and error inflate the same layout as separate instances, and only their tags
            // keep them apart.
            emptyView = (LinearLayout)inflater.inflate(R.layout.empty_view, this, false);
            emptyView.setTag(STATE_EMPTY);

            addViewWithBackground(emptyView, emptyBackgroundColor);
        }
        else
        {
            emptyView.setVisibility(VISIBLE);
            setBackgroundColorInt(emptyBackgroundColor);
        }

        setChildGravity(emptyView);

        ImageView image = (ImageView)emptyView.findViewById(R.id.image);
        bindImage(image, emptyImage, emptyImageTint);

        TextView text = (TextView)emptyView.findViewById(R.id.text);
        bindText(text, emptyText, emptyTextColor);

        // A null listener leaves whatever click listener the view already had.
        if(clickListener != null) emptyView.setOnClickListener(clickListener);
    }

    private void showErrorView()
    {
        if(errorView == null)
        {
            errorView = (LinearLayout)inflater.inflate(R.layout.empty_view, this, false);
            errorView.setTag(STATE_ERROR);

            addViewWithBackground(errorView, errorBackgroundColor);
        }
        else
        {
            errorView.setVisibility(VISIBLE);
            setBackgroundColorInt(errorBackgroundColor);
        }

        setChildGravity(errorView);

        ImageView image = (ImageView)errorView.findViewById(R.id.image);
        bindImage(image, errorImage, errorImageTint);

        TextView text = (TextView)errorView.findViewById(R.id.text);
        bindText(text, errorText, errorTextColor);

        // The shared layout must also provide R.id.button for the error state.
        Button button = (Button)errorView.findViewById(R.id.button);
        // For example, showError("Offline", null) shows only the image and text, with no button.
        if(clickListener == null) button.setVisibility(GONE);
        else
        {
            button.setVisibility(VISIBLE);
            button.setTextColor(errorButtonTextColor);
            button.setText(errorButtonText);
            button.setOnClickListener(clickListener);
        }
    }

    private void setVisibility(boolean visible)
    {
        for(View view : childViews) view.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setChildGravity(LinearLayout layout)
    {
        // A value outside 0 to 2 leaves the layout's gravity as it was.
        switch(emptyGravity)
        {
            case 0:
                layout.setGravity(Gravity.CENTER); break;
            case 1:
                layout.setGravity(Gravity.TOP); break;
            case 2:
                layout.setGravity(Gravity.BOTTOM); break;
        }
    }

    private void bindText(TextView view, CharSequence text, int color)
    {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the view.
        if(TextUtils.isEmpty(text)) view.setVisibility(GONE);
        else
        {
            view.setVisibility(VISIBLE);
            view.setTextColor(color);
            view.setText(text);
        }
    }

    private void bindImage(ImageView view, Drawable drawable, int tint)
    {
        if(drawable == null) view.setVisibility(GONE);
        else
        {
            view.setVisibility(VISIBLE);

            // ImageView.setColorFilter(int) applies SRC_ATOP. A tint of 0 skips the call entirely.
            if(tint != 0) view.setColorFilter(tint);

            view.setImageDrawable(drawable);
        }
    }
}
