/*
 * Checks a text field's value and shows the result on its TextInputLayout. When the value fails,
 * each method sets an error message from string resources and requests focus. When it passes, it
 * clears the error and disables error display. Each method returns whether the value passed.
 */
package net.galviza.support.util;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;

import net.galviza.raporpro.R;
import net.galviza.support.util2.Validators;

public class InputValidator {

    public static boolean validateNotEmpty(TextInputLayout layout, String value) {
        boolean valid;

        Context context = layout.getContext();
        if (TextUtils.isEmpty(value)) {
            layout.setError(context.getString(R.string.error_empty_field));
            layout.requestFocus();

            valid = false;
        } else {
            layout.setError(null);
            layout.setErrorEnabled(false);

            valid = true;
        }

        return valid;
    }

    public static boolean validateUrl(TextInputLayout layout, String value) {
        boolean valid;

        Context context = layout.getContext();
        // Emptiness is checked first, so an empty value gets the empty-field message rather than
        // the invalid-URL one.
        if (TextUtils.isEmpty(value)) {
            layout.setError(context.getString(R.string.error_empty_field));
            layout.requestFocus();

            valid = false;
        } else if (!Validators.isValidUrl(value)) {
            layout.setError(context.getString(R.string.error_invalid_url));
            layout.requestFocus();

            valid = false;
        } else {
            layout.setError(null);
            layout.setErrorEnabled(false);

            valid = true;
        }

        return valid;
    }
}
