/*
 * Declares the three Retrofit endpoints, relative to the endpoint saved in PrefsManager. Login
 * posts a form with userName and password, GetMenu sends the session key as a query parameter, and
 * GetReport posts a ReportRequest as the converted body. Each returns a Response wrapper as an
 * RxJava Observable.
 */
package net.galviza.raporpro.data.remote;

import rx.Observable;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Login;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.Report;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.model.request.ReportRequest;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @FormUrlEncoded
    @POST("Login")
    Observable<Response<Login>> login(
            @Field("userName") String username,
            @Field("password") String password);

    @GET("GetMenu")
    Observable<Response<ArrayList<Menu>>> getMenu(
            @Query("key") String key);

    @POST("GetReport")
    Observable<Response<Report>> getReport(
            @Body ReportRequest request);
}
