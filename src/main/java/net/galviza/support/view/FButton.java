/*
 * Provides a Button whose constructors each chain to the matching superclass constructor. Each
 * then hands the context, this view and the XML attributes (null when built from code) to
 * FontLoader.applyFontVariation.
 */
package net.galviza.support.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import net.galviza.support.util2.FontLoader;

public class FButton extends Button
{
    // region CONSTRUCTOR
    public FButton(Context context)
    {
        super(context);

        initAttributes(context, null);
    }

    public FButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public FButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    /**
     * The matching superclass constructor exists only from API 21, so callers on older platforms
     * must use one of the other three.
     */
    @TargetApi(21)
    public FButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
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
