/*
 * Turns a login response into its session key for ApiManager.getSessionKey.
 */
package net.galviza.raporpro.data.remote;

import rx.functions.Func1;

import net.galviza.raporpro.data.model.Login;
import net.galviza.raporpro.data.model.base.Response;

class LoginKeyMapper implements Func1<Response<Login>, String> {

    final ApiManager client;

    LoginKeyMapper(ApiManager client) {
        this.client = client;
    }

    @Override
    public String call(Response<Login> o) {
        return extractKey(o);
    }

    /**
     * This map runs after the ResponseTransformer inside login, so it only sees responses with
     * status 1.
     */
    public String extractKey(Response<Login> loginResponse) {
        return loginResponse.getData().getKey();
    }
}
