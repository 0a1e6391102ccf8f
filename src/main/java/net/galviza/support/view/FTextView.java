/*
 * Provides a TextView whose constructors each chain to the matching superclass constructor. Each
 * then hands the context, this view and the XML attributes (null when created in code) to
 * FontLoader.applyFontVariation.
 */
package net.galviza.support.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import net.galviza.support.util2.FontLoader;

public class FTextView extends TextView
{
    // region CONSTRUCTOR(s)
    public FTextView(Context context)
    {
        super(context);

        initAttributes(context, null);
    }

    public FTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public FTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * The four-argument superclass constructor exists only from API 21, so this path must not be
     * reached on older platforms.
     */
    @TargetApi(21)
    public FTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }
    // endregion

    private void initAttributes(Context context, AttributeSet attrs)
    {
        FontLoader.applyFontVariation(context, this, attrs);
    }
}
