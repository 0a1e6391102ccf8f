/*
 * Maps a text style and a numeric font variation to a font file under the assets fonts folder,
 * loads that file once and caches it by file name in a shared Hashtable. applyFontVariation reads
 * the variation from a view's attributes and the bold and italic flags from its current typeface.
 * It then builds a name such as LightBold.ttf, loads the font and sets it on the view. getTypeface
 * loads plain Regular.ttf. When no typeface results, the view keeps its current one.
 */
package net.galviza.support.util2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import net.galviza.support.R;

import java.util.Hashtable;

public class FontLoader {

    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

    public static Typeface getTypeface(Context context) {
        return getTypefaceForVariation(context, Typeface.NORMAL, 0);
    }

    /**
     * A null context gives null. Variations 1, 2 and 3 select Light, Thin and Black; any other
     * value, including 0, selects Regular. Example: style BOLD with variation 2 gives Thin plus
     * Bold.ttf, that is ThinBold.ttf.
     */
    private static Typeface getTypefaceForVariation(Context context, int typefaceStyle, int fontVariation) {
        Typeface typeface = null;
        if (context != null) {
            String fontName;

            // Variation values come from the fontVariation attribute of FTextView
            switch (fontVariation) {
                case 1:
                    fontName = buildFontFileName(typefaceStyle, "Light");
                    break;
                case 2:
                    fontName = buildFontFileName(typefaceStyle, "Thin");
                    break;
                case 3:
                    fontName = buildFontFileName(typefaceStyle, "Black");
                    break;
                default:
                    fontName = buildFontFileName(typefaceStyle, "Regular");
                    break;
            }

            typeface = loadTypeface(context, fontName);
        }

        return typeface;
    }

    /**
     * Appends the style suffix and the extension to the variant name. An unknown style falls back
     * to the plain name; for example, Regular with NORMAL gives Regular.ttf.
     */
    private static String buildFontFileName(int typefaceStyle, String variantSuffix) {
        String fontName;
        switch (typefaceStyle) {
            case Typeface.BOLD:
                fontName = variantSuffix + "Bold.ttf";
                break;
            case Typeface.ITALIC:
                fontName = variantSuffix + "Italic.ttf";
                break;
            case Typeface.BOLD_ITALIC:
                fontName = variantSuffix + "BoldItalic.ttf";
                break;
            case Typeface.NORMAL:
            default:
                fontName = variantSuffix + ".ttf";
                break;
        }

        return fontName;
    }

    /**
     * Returns null for an empty name, or when loading throws a RuntimeException. In that case the
     * stack trace is printed and nothing is cached, so a later call tries to load the file again.
     */
    public static Typeface loadTypeface(Context context, String fontName) {
        Typeface typeface = null;
        if (!TextUtils.isEmpty(fontName)) {
            try {
                // A load happens only for a name not yet cached. A null result is not stored, so
                // the get below returns null for it.
                if (!typefaceCache.containsKey(fontName)) {
                    Typeface t = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/" + fontName);
                    if (t != null) {
                        typefaceCache.put(fontName, t);
                    }
                }

                typeface = typefaceCache.get(fontName);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }

        return typeface;
    }

    public static void applyFontVariation(Context context, TextView textView, AttributeSet attrs) {
        if (context != null && textView != null) {
            int fontVariation = 0;

            if (attrs != null) {
                // The TypedArray is recycled in finally, so it is released even if reading throws.
                // A missing attribute leaves the variation at 0.
                TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FTextView, 0, 0);
                if (array != null) {
                    try {
                        fontVariation = array.getInteger(R.styleable.FTextView_fontVariation, 0);
                    } finally {
                        array.recycle();
                    }
                }
            }

            // The style comes from the view's current typeface, so applying a variation keeps bold
            // and italic. A view with no typeface is treated as NORMAL.
            int typefaceStyle = Typeface.NORMAL;
            if (textView.getTypeface() != null) {
                final boolean isBold = textView.getTypeface().isBold();
                final boolean isItalic = textView.getTypeface().isItalic();

                if (isBold && isItalic) {
                    typefaceStyle = Typeface.BOLD_ITALIC;
                } else if (isBold) {
                    typefaceStyle = Typeface.BOLD;
                } else if (isItalic) {
                    typefaceStyle = Typeface.ITALIC;
                }
            }

            Typeface typeface = FontLoader.getTypefaceForVariation(context, typefaceStyle, fontVariation);
            // A null typeface, for example from a missing asset, keeps the view's existing one.
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        }
    }

}
