/*
 * Tests the URL and emptiness checks in Validators, and how InputValidator reports results on a
 * TextInputLayout. On failure InputValidator sets an error string from resources on the layout. On
 * success it clears the error and turns error display off. Because of this, one layout can be
 * reused across calls, and each assertion reads the state left by the call just before it.
 */
package net.galviza.support.util;

import android.support.design.widget.TextInputLayout;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import net.galviza.raporpro.R;
import net.galviza.support.util2.Validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    @Test
    public void validatorsAcceptUrlsWithOrWithoutSchemeAndTellEmptiness() {
        assertTrue(Validators.isValidUrl("http://127.0.0.1:8080/Service1.svc/"));
        // The scheme is optional. Text with spaces, or a scheme with no host, fails.
        assertTrue(Validators.isValidUrl("reports.example.com/Service1.svc"));
        assertFalse(Validators.isValidUrl("not an address"));
        assertFalse(Validators.isValidUrl("http://"));

        // The casts pick the overload. Null and empty both count as empty for lists, String arrays
        // and int arrays.
        assertTrue(Validators.isEmpty((ArrayList<String>) null));
        assertTrue(Validators.isEmpty(new ArrayList<String>()));
        assertFalse(Validators.isEmpty(Collections.singletonList("a")));
        assertTrue(Validators.isEmpty((String[]) null));
        assertTrue(Validators.isEmpty(new String[0]));
        assertFalse(Validators.isEmpty(new String[]{"a"}));
        assertTrue(Validators.isEmpty((int[]) null));
        assertTrue(Validators.isEmpty(new int[0]));
        assertFalse(Validators.isEmpty(new int[]{1}));
    }

    @Test
    public void inputValidatorShowsAndClearsErrors() {
        // The layout is built inside the app theme around the Robolectric application and is given
        // an EditText to hold the input.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TextInputLayout layout = new TextInputLayout(context);
        layout.addView(new EditText(context));
        String empty = context.getString(R.string.error_empty_field);

        // Empty input gets the empty-field message before any URL format check. Malformed input
        // gets the invalid-URL message instead.
        assertFalse(InputValidator.validateUrl(layout, ""));
        assertEquals(empty, layout.getError());
        assertFalse(InputValidator.validateUrl(layout, "not an address"));
        assertEquals(context.getString(R.string.error_invalid_url), layout.getError());
        // A valid URL removes the earlier error and also disables error display.
        assertTrue(InputValidator.validateUrl(layout, "http://127.0.0.1:8080/"));
        assertNull(layout.getError());
        assertFalse(layout.isErrorEnabled());

        // Null counts as empty here, just like an empty string.
        assertFalse(InputValidator.validateNotEmpty(layout, null));
        assertEquals(empty, layout.getError());
        assertTrue(InputValidator.validateNotEmpty(layout, "demo"));
        assertNull(layout.getError());
    }
}
