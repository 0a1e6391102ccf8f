/*
 * Provides an AutoCompleteTextView whose every constructor first chains to the matching superclass
 * constructor. It then passes the context, this view and the XML attributes to
 * FontLoader.applyFontVariation. The attributes are null in the code-only constructor.
 */
package net.galviza.support.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import net.galviza.support.util2.FontLoader;

public class FAutoCompleteTextView extends AutoCompleteTextView
{
    public FAutoCompleteTextView(Context context)
    {
        super(context);

        initAttributes(context, null);
    }

    public FAutoCompleteTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public FAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    /**
     * The four-argument superclass constructor exists only from API 21, so this path must not be
     * reached on older platforms.
     */
    @TargetApi(21)
    public FAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs)
    {
        FontLoader.applyFontVariation(context, this, attrs);
    }
}
