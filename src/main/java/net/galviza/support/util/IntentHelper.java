/*
 * Launches activities from a Context. openUri fires an ACTION_VIEW intent for any URI string. The
 * market helpers build a market details URI for a package, and rateApp uses the app's own package.
 * IntentBuilder starts its intent with a scene transition animation, and asks for a result when a
 * request code is set.
 */
package net.galviza.support.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

public class IntentHelper {

    public static void openUri(Context context, String uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public static void rateApp(Context context) {
        openMarketDetails(context, context.getPackageName());
    }

    public static void openMarketDetails(Context context, String packageName) {
        openUri(context, "market://details?id=" + packageName);
    }

    public static IntentBuilder newBuilder(Context context) {
        return new IntentBuilder(context);
    }

    /**
     * Starts an {@link android.content.Intent} with scene transition options.
     */
    public static class IntentBuilder {

        private final Activity activity;

        private Intent intent;
        /**
         * A value of -1 means no result is requested, so start uses startActivity instead of
         * startActivityForResult.
         */
        private int requestCode = -1;

        private String transitionName;
        private View view;
        private Pair<View, String>[] sharedElements;

        private IntentBuilder(Context context) {
            // The context must be an Activity; any other Context fails this cast with
            // ClassCastException when the builder is created.
            this.activity = (Activity) context;
        }

        public IntentBuilder setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        public void start() {
            ActivityOptionsCompat options;
            // With a single view, transitionName is its shared-element name; otherwise the
            // sharedElements pairs are passed instead.
            if (view != null)
                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName);
            else
                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);

            if (requestCode != -1)
                ActivityCompat.startActivityForResult(activity, intent, requestCode, options.toBundle());
            else
                ActivityCompat.startActivity(activity, intent, options.toBundle());
        }
    }
}
