package net.galviza.raporpro.data.remote;

import a.aj;

import android.text.TextUtils;

import c.h_2;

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

    private ApiManager() {
        prefs = PrefsManager.getInstance();
        if (prefs.isActive()) {
            initService();
        }
    }

    public void initService() {
        aj client = new aj.a_2()
                .a(new LoggingInterceptor()).a();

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

    public h_2<String> getSessionKey() {
        String token = prefs.getToken();
        return TextUtils.isEmpty(token) ?
                login(prefs.getUsername(), prefs.getPassword())
                        .c(new LoginKeyMapper(this)) :
                h_2.a(token);
    }

    public h_2<Response<Login>> login(String username, String password) {
        return service.login(username, password)
                .a(RxUtils.defaultTransformer())
                .b(new ResponseTransformer<Response<Login>>())
                .a(new LoginSaveAction(this, username, password));
    }

    public h_2<Response<ArrayList<Menu>>> getMenu() {
        return getSessionKey()
                .b(new MenuFetcher(this))
                .a(RxUtils.defaultTransformer())
                .b(new ResponseTransformer<Response<ArrayList<Menu>>>())
                .d(new MenuErrorHandler(this));
    }

    public h_2<Response<Report>> getReport(final int reportType,
                                           final ArrayList<Param> params) {
        return getSessionKey()
                .b(new ReportFetcher(this, reportType, params))
                .a(RxUtils.defaultTransformer())
                .b(new ResponseTransformer<Response<Report>>())
                .d(new ReportErrorHandler(this, reportType, params));
    }
}
