/*
 * Wraps text in a SpannableString whose whole length carries a TypefaceSpan using the Regular font
 * from FontLoader.getTypeface. That typeface is null when loading fails.
 */
package net.galviza.support.util2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;

import net.galviza.support.view.TypefaceSpan;

public class FontSpanner {

    public static SpannableString applyTypeface(Context context, CharSequence text) {
        Typeface typeface = FontLoader.getTypeface(context);
        SpannableString string = new SpannableString(text);
        string.setSpan(new TypefaceSpan(typeface), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

}
