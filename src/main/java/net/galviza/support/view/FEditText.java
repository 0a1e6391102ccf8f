/*
 * Provides an EditText whose constructors each chain to the matching superclass constructor. Each
 * then passes the context, this view and the XML attributes (null from code) to
 * FontLoader.applyFontVariation. MaskedEditText builds on this class, so its instances go through
 * this call too.
 */
package net.galviza.support.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import net.galviza.support.util2.FontLoader;

public class FEditText extends EditText
{
    // region CONSTRUCTOR(s)
    public FEditText(Context context)
    {
        super(context);

        initAttributes(context, null);
    }

    public FEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public FEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    /**
     * Relies on a superclass constructor that exists only from API 21.
     */
    @TargetApi(21)
    public FEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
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
