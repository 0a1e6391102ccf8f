/*
 * Wraps one private SharedPreferences file and adds JSON storage of objects and lists through
 * Gson. The file is named by prefsKey or, when that is null or empty, by the package name. Each
 * write opens its own editor and applies it asynchronously. A read in the same process sees the
 * new value at once, but the disk write may not have finished yet.
 */
package net.galviza.support.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

public class PreferenceStore {

    private final Gson gson;
    private SharedPreferences sharedPreferences;

    public PreferenceStore(Context context) {
        this(context, null);
    }

    public PreferenceStore(Context context, String prefsKey) {
        if (TextUtils.isEmpty(prefsKey)) {
            prefsKey = context.getPackageName();
        }

        gson = new Gson();
        sharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE);
    }



    /* Read */

    public boolean getBoolean(String key, boolean fallback) {
        return sharedPreferences.getBoolean(key, fallback);
    }

    public String getString(String key, String fallback) {
        return sharedPreferences.getString(key, fallback);
    }

    /**
     * fallback is a JSON string, not an object. It is parsed like a stored value, so a missing key
     * with a null fallback gives null.
     */
    public <T> T getObject(String key, String fallback, Class<T> classOfT) {
        String jsonString = sharedPreferences.getString(key, fallback);
        return gson.fromJson(jsonString, classOfT);
    }



    /* Write */

    public void putBoolean(String key, boolean value) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public <T> void putList(String key, ArrayList<T> list) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // The whole list is stored as one string under key, from gson.toJson.
        editor.putString(key, gson.toJson(list));
        editor.apply();
    }



    /**
     * Besides key itself, removes an indexed layout: a key#LENGTH count and entries key[0] through
     * key[n-1]. For example, a stored length of 3 removes key#LENGTH, key[0], key[1] and key[2]. A
     * missing or negative count removes only key.
     */
    public void remove(String key) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        if (sharedPreferences.contains(key + "#LENGTH")) {
            int listLength = sharedPreferences.getInt(key + "#LENGTH", -1);

            if (listLength >= 0) {
                editor.remove(key + "#LENGTH");

                for (int i = 0; i < listLength; i++) {
                    editor.remove(key + "[" + i + "]");
                }
            }
        }

        editor.remove(key);
        editor.apply();
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

}
