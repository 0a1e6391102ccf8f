/*
 * Converts dp to px; Math.round takes halves up, so 3 dp at density 1.5 gives 4.5, then 5 px.
 */
package net.galviza.support.util2;

import android.content.Context;

public class DisplayUtils {

    /**
     * Rounds to the nearest px, for example 300 dp at density 2.0 gives 600 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

}
