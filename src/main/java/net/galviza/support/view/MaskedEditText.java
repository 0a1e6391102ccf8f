/*
 * Formats typed text against a mask in which '#' accepts any character and every other character
 * is a literal inserted automatically. setMask caps the length at the mask's length and attaches a
 * MaskWatcher. After each edit the watcher calls applyMask, which rebuilds the text in place. The
 * updating flag stops the rebuild's own edits from re-entering it. unmask keeps only the
 * characters that sit at '#' positions.
 */
package net.galviza.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import net.galviza.support.R;

public class MaskedEditText extends FEditText
{
    CharSequence mask;
    /**
     * Set by MaskWatcher for the length of an applyMask call.
     */
    boolean updating;

    public MaskedEditText(Context context)
    {
        // No attributes are read here, so no mask applies until setMask is called.
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    /**
     * FEditText's initAttributes is private, so it is a separate method; both run, the font one
     * first.
     */
    private void initAttributes(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);

        setMask(a.getString(R.styleable.MaskedEditText_mask));

        a.recycle();
    }

    public boolean hasMask()
    {
        return !TextUtils.isEmpty(mask);
    }

    public String getUnmaskedText(boolean cleanup)
    {
        String result = String.valueOf(super.getText());

        // With cleanup the result keeps only the characters at '#' positions; without it, the
        // displayed text comes back unchanged.
        return cleanup ? unmask(result) : result;
    }

    public void setMask(CharSequence mask)
    {
        // Clearing a mask also lifts the length limit the earlier mask set.
        if(hasMask() && TextUtils.isEmpty(mask)) setFilters(new InputFilter[0]);
        this.mask = mask;

        if(hasMask())
        {
            // setFilters replaces the whole filter array, so any earlier filters are dropped.
            setMaxLength(mask.length());

            addTextChangedListener(new MaskWatcher());
        }
    }

    /**
     * Limits the text to the given length.
     */
    public void setMaxLength(int length)
    {
        setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
    }


    void applyMask(Editable editable)
    {
        if(TextUtils.isEmpty(editable) || !hasMask()) return;

        int i = 0;

        InputFilter[] filters = editable.getFilters();
        // The filters are removed so the rebuilt string is written exactly, and restored at the
        // end.
        editable.setFilters(new InputFilter[0]);

        final int maskLength = mask.length();
        final int editLength = editable.length();

        StringBuilder sb = new StringBuilder();

        for(int pos = 0; pos < maskLength; pos++)
        {
            // Stopping when input runs out means no trailing literals are added. With mask "(###)
            // ###", "123" becomes "(123" and "(1234" becomes "(123) 4".
            if(i >= editLength) break;

            // A character matching the literal, or sitting at a '#', is consumed; otherwise the
            // literal is inserted and the same character is tried again.
            if(mask.charAt(pos) == editable.charAt(i) || mask.charAt(pos) == '#')
            {
                sb.append(editable.charAt(i));

                i++;
            }
            else sb.append(mask.charAt(pos));
        }

        editable.clear();
        editable.append(sb.toString());

        editable.setFilters(filters);
    }

    public String unmask(String value)
    {
        if(TextUtils.isEmpty(value) || !hasMask()) return value;

        int maskLength = mask.length();
        int editLength = value.length();

        StringBuilder sb = new StringBuilder();

        for(int i = 0; i < maskLength; i++)
        {
            if(i >= editLength) break;

            // The comparison is by position, so the value must already line up with the mask. With
            // mask "(###) ###", "(123) 4" gives "1234".
            if(mask.charAt(i) == '#')
            {
                sb.append(value.charAt(i));
            }
        }

        return sb.toString();
    }


    class MaskWatcher implements TextWatcher
    {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s)
        {
            if(!updating && hasMask())
            {
                // Set before applyMask because its clear and append fire afterTextChanged again.
                updating = true;

                applyMask(s);

                updating = false;
            }
        }
    }
}
