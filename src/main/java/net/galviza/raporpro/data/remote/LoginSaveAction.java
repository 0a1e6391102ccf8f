/*
 * Side effect applied to each successful login response: it stores the username, password and
 * returned key, then passes the date, phone and time formats to FormatSettings.
 */
package net.galviza.raporpro.data.remote;

import rx.functions.Action1;

import net.galviza.raporpro.util.FormatSettings;
import net.galviza.raporpro.data.model.Login;
import net.galviza.raporpro.data.model.base.Response;

class LoginSaveAction implements Action1<Response<Login>> {

    final ApiManager client;
    final String username;
    final String password;

    LoginSaveAction(ApiManager client, String username, String password) {
        this.client = client;
        this.username = username;
        this.password = password;
    }

    @Override
    public void call(Response<Login> o) {
        saveLogin(o);
    }

    public void saveLogin(Response<Login> loginResponse) {
        Login loginData = loginResponse.getData();
        // saveCredentials ignores an empty key, in which case nothing is stored and the active
        // flag stays as it was; the format settings below are applied either way.
        client.prefs.saveCredentials(username, password, loginData.getKey());
        FormatSettings.setDateFormat(loginData.getDateFormat().getFormat());
        FormatSettings.setPhoneFormat(loginData.getPhoneFormat().getFormat());
        FormatSettings.setTimeFormat(loginData.getTimeFormat().getFormat());
    }
}
