/*
 * Central access point for the remote API, kept as a lazily created singleton. It builds a
 * Retrofit service from the saved endpoint and gets a session key either from the stored token or
 * by logging in. Menu and report requests share one pipeline: fetch on an IO thread, deliver on
 * the main thread, check the response status, and repeat the whole call when the session has
 * expired. The fetcher, mapper, save-action and error-handler classes read its prefs and service
 * fields.
 */
package net.galviza.raporpro.data.remote;

import okhttp3.OkHttpClient;

import android.text.TextUtils;

import rx.Observable;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Login;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.Param;
import net.galviza.raporpro.data.model.Report;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.remote.error.ResponseTransformer;
import net.galviza.raporpro.data.remote.logging.LoggingInterceptor;
import net.galviza.support.util2.RxUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

    private static ApiManager instance;
    final PrefsManager prefs;
    ApiService service;

    /**
     * The service is built here only when a login was saved earlier; otherwise initService must be
     * called, after the endpoint is stored, before any request is made.
     */
    private ApiManager() {
        prefs = PrefsManager.getInstance();
        if (prefs.isActive()) {
            initService();
        }
    }

    /**
     * Requires getEndpoint to return a usable base URL, because Retrofit rejects a null one when
     * the builder runs.
     */
    public void initService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor()).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(prefs.getEndpoint())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        service = retrofit.create(ApiService.class);
    }

    public static ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Example: a non-empty stored TOKEN is emitted at once. After ResponseTransformer clears it on
     * status -3, the next call logs in with the stored username and password and emits the new
     * key.
     */
    public Observable<String> getSessionKey() {
        String token = prefs.getToken();
        return TextUtils.isEmpty(token) ?
                login(prefs.getUsername(), prefs.getPassword())
                        .map(new LoginKeyMapper(this)) :
                Observable.just(token);
    }

    /**
     * The status check runs before doOnNext, so credentials and formats are saved only for a
     * successful response; failures reach the subscriber as ApiException or
     * SessionExpiredException.
     */
    public Observable<Response<Login>> login(String username, String password) {
        return service.login(username, password)
                .compose(RxUtils.ioToMainTransformer())
                .flatMap(new ResponseTransformer<Response<Login>>())
                .doOnNext(new LoginSaveAction(this, username, password));
    }

    /**
     * On SessionExpiredException the error handler calls getMenu again; the token was cleared, so
     * that second call starts with a fresh login.
     */
    public Observable<Response<ArrayList<Menu>>> getMenu() {
        return getSessionKey()
                .flatMap(new MenuFetcher(this))
                .compose(RxUtils.ioToMainTransformer())
                .flatMap(new ResponseTransformer<Response<ArrayList<Menu>>>())
                .onErrorResumeNext(new MenuErrorHandler(this));
    }

    /**
     * Same pipeline as getMenu; the fetcher and the error handler both keep reportType and params,
     * so a retry sends the same request.
     */
    public Observable<Response<Report>> getReport(final int reportType,
                                           final ArrayList<Param> params) {
        return getSessionKey()
                .flatMap(new ReportFetcher(this, reportType, params))
                .compose(RxUtils.ioToMainTransformer())
                .flatMap(new ResponseTransformer<Response<Report>>())
                .onErrorResumeNext(new ReportErrorHandler(this, reportType, params));
    }
}
