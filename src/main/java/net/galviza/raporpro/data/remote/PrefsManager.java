/*
 * Keeps login state in the app's preference store as a lazily created singleton: endpoint,
 * username, password, session token and an active flag. Setters ignore null or empty strings, so a
 * stored value is never replaced by an empty one, and getters return null when nothing is stored.
 * ApiManager reads the endpoint and token, and ResponseTransformer clears the token when the
 * server reports an expired session.
 */
package net.galviza.raporpro.data.remote;

import android.text.TextUtils;

import net.galviza.raporpro.App;
import net.galviza.support.util2.PreferenceStore;

public class PrefsManager {

    private static PrefsManager instance;
    /**
     * Taken from App.getPrefs when the first instance is created, so App must provide it before
     * getInstance is first called.
     */
    private final PreferenceStore store = App.getPrefs();

    private PrefsManager() {
    }

    public static PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    public void setEndpoint(String endpoint) {
        if (TextUtils.isEmpty(endpoint)) {
            return;
        }

        store.putString("ENDPOINT", endpoint);
    }

    public void setUsername(String username) {
        if (TextUtils.isEmpty(username)) {
            return;
        }

        store.putString("USERNAME", username);
    }

    public void setPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return;
        }

        store.putString("PASSWORD", password);
    }

    public void setToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

        store.putString("TOKEN", token);
    }

    public void setActive(boolean active) {
        store.putBoolean("ACTIVE", active);
    }

    public String getEndpoint() {
        return store.getString("ENDPOINT", null);
    }

    public String getUsername() {
        return store.getString("USERNAME", null);
    }

    public String getPassword() {
        return store.getString("PASSWORD", null);
    }

    public String getToken() {
        return store.getString("TOKEN", null);
    }

    /**
     * Defaults to false, so on a fresh install the ApiManager constructor skips building its
     * service.
     */
    public boolean isActive() {
        return store.getBoolean("ACTIVE", false);
    }

    public void clearToken() {
        store.remove("TOKEN");
    }

    /**
     * Nothing is written unless the token is non-empty; for example, saveCredentials("u", "p", "")
     * leaves every stored value and the active flag untouched.
     */
    public void saveCredentials(String username, String password, String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

        setUsername(username);
        setPassword(password);
        setToken(token);
        setActive(true);
    }

    /**
     * Username, password and endpoint stay stored; only the token is removed and active turns
     * false, so a newly constructed ApiManager would skip initService.
     */
    public void logout() {
        clearToken();
        setActive(false);
    }
}
