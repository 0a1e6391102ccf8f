/*
 * Reads connectivity through the context stored by BaseApplication, so BaseApplication.init must
 * have run first. isOnline is true only when an active network exists and reports itself
 * connected.
 */
package net.galviza.support.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.galviza.support.app.BaseApplication;

public class NetworkUtils {

    public static NetworkInfo getActiveNetworkInfo() {
        Context context = BaseApplication.getAppContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    public static boolean isOnline() {
        NetworkInfo netInfo = getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

}
